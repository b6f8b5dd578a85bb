/*
 * Handles the reply to creating a new tag on the edit-tag screen; a "success" status posts message
 * 101 carrying the tag to the activity's handler, and both outcomes are logged at error level.
 */
package com.garlelia.android.activity;

import android.os.Message;

import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class EditTagAddCallback implements HttpCallback{
	final EditTagActivity activity;
	final String tag;
	EditTagAddCallback(EditTagActivity activity, String tag){
		this.activity = activity;
		this.tag = tag;
	}
	@Override
	public void onError(String error)
	{
		Logger.error("SearchTagAdapter", "tags onFailure:" + error);
	}
	@Override
	public void onSuccess(Object response)
	{
		Logger.error("SearchTagAdapter", "tags onResponse:" + response.toString());
		BooleanVOInfo booleanVOInfo = activity.gson.fromJson(response.toString(), BooleanVOInfo.class);
		if (booleanVOInfo.getStatus().equals("success"))
		{
			// Builds a new Message instead of calling obtainMessage, setting what and obj by hand.
			Message message = new Message();
			message.what = 101;
			message.obj = this.tag;
			activity.handler.sendMessage(message);
		}
	}
}
