/*
 * Connects XRefreshView pull gestures to paged comment loading on the detail screen, setting the
 * activity's loading flags and page index before each request.
 */
package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

class DetailRefreshListener extends XRefreshView.SimpleXRefreshListener
{
	final DetailActivity activity;
	DetailRefreshListener(DetailActivity activity){
		this.activity = activity;
	}
	// load the next page of comments
	@Override
	public void onLoadMore(boolean silent)
	{
		activity.isLoadingMore = true;
		// pageIndex is incremented before the call, so the first load-more after a refresh
		// requests page 1.
		activity.loadComments(++activity.pageIndex);
	}
	// reload comments from the first page
	@Override
	public void onRefresh() {
		activity.isRefreshing = true;
		Logger.warn("onRefresh", "onRefresh");
		activity.loadComments(activity.pageIndex = 0);
	}
	@Override
	public void onRelease(float offset)
	{
		super.onRelease(offset);
		Logger.warn("onRelease", "onRelease" + offset);
	}
}
