/*
 * Turns XRefreshView gestures into UserListActivity page loads, which page by item offset rather
 * than page number.
 */
package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

/**
 * 刷新监听
 */
class UserListRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final UserListActivity activity;

    UserListRefreshListener(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh sets isRefreshing and requests offset 0.
        activity.isRefreshing = true;
        Logger.warn("onRefresh", "onRefresh");
        activity.loadPage(0);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.isLoadingMore = true;
        // Load-more adds PAGE_SIZE to pageOffset before loading; were PAGE_SIZE 20, offsets would
        // go 0, 20, 40.
        activity.pageOffset = activity.pageOffset + UserListActivity.PAGE_SIZE;
        activity.loadPage(activity.pageOffset);
    }

    @Override
    public void onRelease(float top) {
        super.onRelease(top);

        Logger.warn("onRelease", "onRelease" + top + "");
    }
}
