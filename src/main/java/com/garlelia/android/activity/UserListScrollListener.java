/*
 * Logs scroll-state changes and scroll events on UserListActivity's list and does nothing else.
 */
package com.garlelia.android.activity;

import android.widget.AbsListView;

import com.garlelia.android.util.Logger;

/**
 * 滚动监听
 */
class UserListScrollListener implements AbsListView.OnScrollListener {
    final UserListActivity activity;

    UserListScrollListener(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.info("onScrollStateChanged", "onScrollStateChanged");
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll can fire many times during one gesture, so each call adds a log line.
        Logger.info("onScroll", "onScroll");
    }
}
