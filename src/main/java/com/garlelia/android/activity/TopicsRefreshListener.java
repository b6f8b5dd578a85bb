package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;

/**
 * 刷新监听
 */
class TopicsRefreshListener extends XRefreshView.a {
    final TopicsActivity activity;

    TopicsRefreshListener(TopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.isReloading = true;
        activity.loadPage(0);
    }

    @Override
    public void a(boolean arg0) {
        activity.isLoadingMore = true;
        activity.page = activity.page + 1;
        activity.loadPage(activity.page);
    }

    @Override
    public void a(float top) {
        super.a(top);
    }
}
