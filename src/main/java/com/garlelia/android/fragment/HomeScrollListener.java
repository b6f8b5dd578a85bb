package com.garlelia.android.fragment;

import android.widget.AbsListView;

import com.garlelia.android.util.Logger;

class HomeScrollListener implements AbsListView.OnScrollListener {
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only logs, so the scroll position has no effect on paging or the list contents here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.info("onScrollStateChanged", "onScrollStateChanged");
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Logger.info("onScroll", "onScroll");
    }
}
