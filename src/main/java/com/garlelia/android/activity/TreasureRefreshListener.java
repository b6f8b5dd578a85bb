/*
 * Turns XRefreshView gestures on TreasureDetailActivity into detail reloads.
 */
package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

/**
 * 刷新监听
 */
class TreasureRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final TreasureDetailActivity activity;

    TreasureRefreshListener(TreasureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and load-more both call loadDetail and differ only in whether
        // isRefreshing or isLoadingMore is set first.
        activity.isRefreshing = true;
        Logger.warn("onRefresh", "onRefresh");
        activity.loadDetail();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.isLoadingMore = true;
        activity.loadDetail();
    }

    @Override
    public void onRelease(float top) {
        // The base class handles the release first; this override only adds a log line with the
        // position.
        super.onRelease(top);
        Logger.warn("onRelease", "onRelease" + top + "");
    }
}
