package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;

class MoreHotPostRefreshListener extends XRefreshView.a {

    final MoreHotPostActivity activity;

    MoreHotPostRefreshListener(MoreHotPostActivity moreHotPostActivity) {
        this.activity = moreHotPostActivity;
    }

    @Override
    public void a(float value) {
        super.a(value);
    }

    @Override
    public void a() {
        activity.isRefreshing = true;
        activity.pageIndex = 0;
        activity.loadPage(0);
    }

    @Override
    public void a(boolean flag) {
        activity.isLoadingMore = true;
        activity.pageIndex++;
        activity.loadPage(activity.pageIndex);
    }

}
