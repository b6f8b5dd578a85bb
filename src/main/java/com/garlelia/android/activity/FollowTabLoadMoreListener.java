package com.garlelia.android.activity;

import com.garlelia.android.view.LoadMoreListener;

class FollowTabLoadMoreListener implements LoadMoreListener {
    final TagsTestActivity activity;

    FollowTabLoadMoreListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int visibleItemCount, int totalItemCount, int tabIndex) {
    }

    @Override
    public void onLoadMore() {
        activity.loadNewPage(++activity.newPageIndex);
    }
}
