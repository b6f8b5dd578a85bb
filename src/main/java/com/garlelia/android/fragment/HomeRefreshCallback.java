package com.garlelia.android.fragment;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

class HomeRefreshCallback extends XRefreshView.a {
    final HomeFragment fragment;

    HomeRefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        this.fragment.isRefreshing = true;
        Logger.warn("onRefresh", "onRefresh");
        this.fragment.loadPage(0, true);
    }

    @Override
    public void a(boolean silent) {
        this.fragment.isFirstLoad = true;
        int nextPage = this.fragment.currentPage + 1;
        this.fragment.currentPage = nextPage;
        this.fragment.loadPage(nextPage, false);
    }

    @Override
    public void a(float offset) {
        super.a(offset);
        Logger.warn("onRelease", "onRelease" + offset);
    }
}
