/*
 * Asks TagsTestActivity for the next newest-shares page on each onLoadMore call.
 */
package com.garlelia.android.activity;

import com.garlelia.android.view.LoadMoreListener;

class NewTabLoadMoreListener implements LoadMoreListener {
    final TagsTestActivity activity;

    NewTabLoadMoreListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onLoadMore() {
        // The pre-increment updates newPageIndex first, so from index 0 page 1 is requested and
        // code 2 then appends instead of replacing.
        activity.loadNewPage(++activity.newPageIndex);
    }
}
