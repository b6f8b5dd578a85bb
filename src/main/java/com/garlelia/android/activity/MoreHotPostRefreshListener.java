/*
 * Turns pull-to-refresh and load-more gestures into paged loads on the hot post activity.
 */
package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;

class MoreHotPostRefreshListener extends XRefreshView.SimpleXRefreshListener {

    final MoreHotPostActivity activity;

    MoreHotPostRefreshListener(MoreHotPostActivity moreHotPostActivity) {
        this.activity = moreHotPostActivity;
    }

    @Override
    public void onRelease(float direction) {
        // Only defers to the parent class.
        super.onRelease(direction);
    }

    @Override
    public void onRefresh() {
        activity.isRefreshing = true;
        // A refresh restarts at page 0.
        activity.pageIndex = 0;
        activity.loadPage(0);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.isLoadingMore = true;
        // The index is bumped before loading, so a load-more from page 2 requests page 3.
        activity.pageIndex++;
        activity.loadPage(activity.pageIndex);
    }

}
