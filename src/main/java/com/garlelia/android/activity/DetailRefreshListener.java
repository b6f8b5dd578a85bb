package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

class DetailRefreshListener extends XRefreshView.a
{
	final DetailActivity activity;
	DetailRefreshListener(DetailActivity activity){
		this.activity = activity;
	}
	// load the next page of comments
	@Override
	public void a(boolean silent)
	{
		activity.isLoadingMore = true;
		activity.loadComments(++activity.pageIndex);
	}
	// reload comments from the first page
	@Override
	public void a() {
		activity.isRefreshing = true;
		Logger.warn("onRefresh", "onRefresh");
		activity.loadComments(activity.pageIndex = 0);
	}
	@Override
	public void a(float offset)
	{
		super.a(offset);
		Logger.warn("onRelease", "onRelease" + offset);
	}
}
