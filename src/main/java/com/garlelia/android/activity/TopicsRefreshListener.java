/*
 * Turns XRefreshView pull gestures into TopicsActivity page loads.
 */
package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;

/**
 * 刷新监听
 */
class TopicsRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final TopicsActivity activity;

    TopicsRefreshListener(TopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh sets isReloading and requests page 0 but does not change page.
        activity.isReloading = true;
        activity.loadPage(0);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.isLoadingMore = true;
        // Load-more advances page before loading; from page 2 it requests page 3.
        activity.page = activity.page + 1;
        activity.loadPage(activity.page);
    }

    @Override
    public void onRelease(float direction) {
        super.onRelease(direction);
    }
}
