/*
 * Connects the XRefreshView pull gestures to HomeFragment's paging.
 */
package com.garlelia.android.fragment;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

class HomeRefreshCallback extends XRefreshView.SimpleXRefreshListener {
    final HomeFragment fragment;

    HomeRefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // isRefreshing tells HomeRefreshHandler to stop the refresh animation once the result
        // arrives.
        this.fragment.isRefreshing = true;
        Logger.warn("onRefresh", "onRefresh");
        this.fragment.loadPage(0, true);
    }

    @Override
    public void onLoadMore(boolean silent) {
        // isFirstLoad makes the handler stop the load-more footer; currentPage is advanced before
        // the request, e.g. from 2 to 3, and loadPage(3, false) follows.
        this.fragment.isFirstLoad = true;
        int nextPage = this.fragment.currentPage + 1;
        this.fragment.currentPage = nextPage;
        this.fragment.loadPage(nextPage, false);
    }

    @Override
    public void onRelease(float offset) {
        super.onRelease(offset);
        Logger.warn("onRelease", "onRelease" + offset);
    }
}
