/*
 * Handles the reply of an add-comment request by posting one message to the CommendActivity
 * handler, so the screen is updated on the handler's thread rather than inside the callback.
 */
package com.garlelia.android.activity;

import android.os.Message;

import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class AddCommentCallback implements HttpCallback {

	final CommendActivity activity;
	final long uid;
	final String text;

	AddCommentCallback(CommendActivity activity, long uid, String text) {
		this.activity = activity;
		this.uid = uid;
		this.text = text;
	}

	@Override
	public void onError(String error) {
		Logger.error("addComment", "onFailure:" + error);
		activity.handler.sendEmptyMessage(CommentHandler.MSG_ADD_FAIL);
	}

	@Override
	public void onSuccess(Object response) {
		Logger.warn("addComment", "onResponse:" + response.toString());
		BooleanVOInfo info = activity.gson.fromJson(response.toString(), BooleanVOInfo.class);
		Message msg = new Message();
		// Success carries the comment text as obj and the uid in the data bundle. Any other
		// status, a null parse or a request error sends MSG_ADD_FAIL, with the server's message as
		// obj when there is one.
		if (info != null && info.getStatus().equals("success")) {
			msg.what = CommentHandler.MSG_ADD_SUCCESS;
			msg.obj = text;
			msg.getData().putLong("uid", uid);
		} else {
			msg.what = CommentHandler.MSG_ADD_FAIL;
			msg.obj = info == null ? null : info.getMessage();
		}
		activity.handler.sendMessage(msg);
	}
}
