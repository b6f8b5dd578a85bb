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
    public void onScrollStateChanged(AbsListView absListView, int i) {
        Logger.info("onScrollStateChanged", "onScrollStateChanged");
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        Logger.info("onScroll", "onScroll");
    }
}
