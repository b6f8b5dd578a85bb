/*
 * Parses a page of comments for the comment screen into the activity's shared field and signals
 * the handler on failure or success.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.paging.CommentVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class CommentLoadCallback implements HttpCallback {
	final CommendActivity activity;
	CommentLoadCallback(CommendActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError(String error)
	{
		activity.handler.sendEmptyMessage(CommentHandler.MSG_LOAD_FAIL);
	}
	@Override
	public void onSuccess(Object response)
	{
		// Assigned before the status check, so a page whose status is not "success" still replaces
		// the old one but sends no message.
		activity.commentPagingInfo = GsonProvider.getGson().fromJson(response.toString(), CommentVOPagingInfo.class);
		if (activity.commentPagingInfo != null &&
				activity.commentPagingInfo.getStatus().equals("success"))
		{
			activity.handler.sendEmptyMessage(CommentHandler.MSG_LOAD_SUCCESS);
		}
	}
}
