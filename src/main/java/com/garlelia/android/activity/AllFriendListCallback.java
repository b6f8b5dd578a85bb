/*
 * Parses the friend-list reply with the shared Gson into the activity's pagingInfo. A "success"
 * status copies the page's list to userCards and posts 1; any other status or a null parse posts
 * 2, and a request error posts 3. The activity's handler then updates the screen from these
 * fields.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.paging.UserCardVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class AllFriendListCallback implements HttpCallback {
	final AllFriendListActivity activity;

	AllFriendListCallback(AllFriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String error) {
		Logger.warn(activity.tag, "queryFriends:fail  " + error);
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(Object result) {
		Logger.warn(activity.tag, "queryFriends:onResponse  " + result.toString());
		activity.pagingInfo = GsonProvider.getGson().fromJson(result.toString(), UserCardVOPagingInfo.class);
		if (activity.pagingInfo != null && activity.pagingInfo.getStatus().equals("success")) {
			activity.userCards = activity.pagingInfo.getData().getList();
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
