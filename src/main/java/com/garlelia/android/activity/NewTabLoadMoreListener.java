package com.garlelia.android.activity;

import com.garlelia.android.view.LoadMoreListener;

class FollowTabLoadMoreListener implements LoadMoreListener {
    final TagsTestActivity activity;

    FollowTabLoadMoreListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int visibleItemCount, int totalItemCount, int tabIndex) {
    }

    @Override
    public void onLoadMore() {
        activity.loadNewPage(++activity.newPageIndex);
    }
}
