package com.garlelia.android.activity;

import com.garlelia.android.view.LoadMoreListener;

class UserTabLoadMoreListener implements LoadMoreListener{
    final TagsTestActivity activity;

    UserTabLoadMoreListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int visibleItemCount, int totalItemCount, int tabIndex) {
    }

    @Override
    public void onLoadMore() {
        activity.loadMasterPage(++activity.masterPageIndex);
    }
}
