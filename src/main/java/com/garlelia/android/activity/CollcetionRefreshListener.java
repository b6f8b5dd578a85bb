/*
 * Forwards XRefreshView pull-to-refresh and load-more gestures to the activity's refresh and
 * loadMore methods; the isSilence flag is not passed on.
 */
package com.garlelia.android.activity;

import com.andview.refreshview.XRefreshView;

class CollcetionRefreshListener extends XRefreshView.SimpleXRefreshListener {

    final CollcetionActivity activity;

    CollcetionRefreshListener(CollcetionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.loadMore();
    }
}
