/*
 * Turns pull-to-refresh and load-more gestures into paged loads on the personal share list,
 * logging the release and refresh events.
 */
package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

class PersonalShareListRefreshListener extends XRefreshView.SimpleXRefreshListener {

    final PersonalShareListActivity activity;

    PersonalShareListRefreshListener(PersonalShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRelease(float value) {
        super.onRelease(value);
        Logger.warn("onRelease", "onRelease" + value);
    }

    @Override
    public void onRefresh() {
        // The flag is set before loading, so the activity can tell a refresh from a load-more.
        activity.isRefreshing = true;
        Logger.warn("onRefresh", "onRefresh");
        // A refresh restarts at page 0.
        activity.pageIndex = 0;
        activity.loadPage(0);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.isLoadingMore = true;
        // The index is bumped before loading, so a load-more from page 0 requests page 1.
        activity.pageIndex++;
        activity.loadPage(activity.pageIndex);
    }
}
