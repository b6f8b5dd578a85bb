/*
 * Stores a page of detail-screen comments in commentPagingInfo and posts message 10 on "success"
 * or 9 on a network error.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.paging.CommentVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class DetailCommentCallback implements HttpCallback
{
	final DetailActivity activity;
	DetailCommentCallback(DetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError(String error)
	{
		activity.handler.sendEmptyMessage(9);
	}
	@Override
	public void onSuccess(Object response)
	{
		// The field is replaced even when the status is not "success"; in that case no message is
		// posted.
		activity.commentPagingInfo = GsonProvider.getGson().fromJson(response.toString(), CommentVOPagingInfo.class);
		if (activity.commentPagingInfo != null &&
				activity.commentPagingInfo.getStatus().equals("success"))
		{
			activity.handler.sendEmptyMessage(10);
		}
	}
}
