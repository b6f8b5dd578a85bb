package com.garlelia.android.activity;

import com.garlelia.android.view.LoadMoreListener;

class UserTabLoadMoreListener implements LoadMoreListener{
    final TagsTestActivity activity;

    UserTabLoadMoreListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int visibleItemCount, int totalItemCount, int tabIndex) {
    }

    @Override
    public void onLoadMore() {
        activity.loadMasterPage(++activity.masterPageIndex);
    }
}
