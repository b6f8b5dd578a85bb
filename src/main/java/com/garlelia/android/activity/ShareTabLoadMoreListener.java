package com.garlelia.android.activity;

import com.garlelia.android.view.LoadMoreListener;

class ShareTabLoadMoreListener implements LoadMoreListener {
    final TagsTestActivity activity;

    ShareTabLoadMoreListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int visibleItemCount, int totalItemCount, int tabIndex) {
    }

    @Override
    public void onLoadMore() {
        activity.loadRichPage(++activity.richPageIndex);
    }
}
