/*
 * Handles the reply to deleting the selected comment: a network error posts message 20 for a
 * failure toast, and a "success" status posts message 12 so DetailHandler removes that comment
 * locally.
 */
package com.garlelia.android.activity;

import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class DeleteCommentCallback implements HttpCallback{
	final DetailActivity activity;
	DeleteCommentCallback(DetailActivity activity){
        this.activity = activity;
	}
	@Override
	public void onError(String error)
	{
		activity.handler.sendEmptyMessage(20);
	}
	@Override
	public void onSuccess(Object response)
	{
		BooleanVOInfo booleanVOInfo = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
		if ((booleanVOInfo != null) && (booleanVOInfo.getStatus().equals("success")))
		{
			// selectedComment is read when the reply arrives, not when the request was sent.
			Message message = activity.handler.obtainMessage(12, activity.selectedComment.getComment_id());
			activity.handler.sendMessage(message);
		}
	}
}
