package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

/**
 * 刷新监听
 */
class TreasureRefreshListener extends XRefreshView.a {
    final TreasureDetailActivity activity;

    TreasureRefreshListener(TreasureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.isRefreshing = true;
        Logger.warn("onRefresh", "onRefresh");
        activity.loadDetail();
    }

    @Override
    public void a(boolean arg0) {
        activity.isLoadingMore = true;
        activity.loadDetail();
    }

    @Override
    public void a(float top) {
        super.a(top);
        Logger.warn("onRelease", "onRelease" + top + "");
    }
}
