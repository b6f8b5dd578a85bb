/*
 * Asks TagsTestActivity for the next rich-shares page on each onLoadMore call.
 */
package com.garlelia.android.activity;

import com.garlelia.android.view.LoadMoreListener;

class ShareTabLoadMoreListener implements LoadMoreListener {
    final TagsTestActivity activity;

    ShareTabLoadMoreListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onLoadMore() {
        // The pre-increment updates richPageIndex first, so from index 0 page 1 is requested and
        // code 1 then appends instead of replacing.
        activity.loadRichPage(++activity.richPageIndex);
    }
}
