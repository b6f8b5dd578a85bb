/*
 * Handles the known-users query for ActivityKnowUser. The response is parsed into the activity's
 * pagingInfo. A "success" status stores the list in userCards and posts message 1; a null parse,
 * any other status, or an error posts message 2. Views are updated later by KnowUserHandler on the
 * handler's thread.
 */
package com.garlelia.android.activity;

import android.util.Log;

import com.garlelia.info.paging.UserCardVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class KnowUserCallback implements HttpCallback{
	final ActivityKnowUser activity;
	KnowUserCallback(ActivityKnowUser act){
		activity=act;
	}
	@Override
	public void onError(String error) {
		Log.w(activity.tag, "queryKownUsers:fail  "+error);
		activity.handler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(Object result) {
		Log.w(activity.tag, "queryKnowUsers:onResponse  "+result.toString());
		activity.pagingInfo=activity.gson.fromJson(result.toString(), UserCardVOPagingInfo.class);
		if(activity.pagingInfo!=null&&activity.pagingInfo.getStatus().equals("success")){
			activity.userCards=activity.pagingInfo.getData().getList();
			activity.handler.sendEmptyMessage(1);
		}else{
			activity.handler.sendEmptyMessage(2);
		}
		
	}

}
