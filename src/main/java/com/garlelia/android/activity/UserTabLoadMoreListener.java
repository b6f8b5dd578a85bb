/*
 * Asks TagsTestActivity for the next expert-users page on each onLoadMore call.
 */
package com.garlelia.android.activity;

import com.garlelia.android.view.LoadMoreListener;

class UserTabLoadMoreListener implements LoadMoreListener{
    final TagsTestActivity activity;

    UserTabLoadMoreListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onLoadMore() {
        // The pre-increment updates masterPageIndex first, so from index 0 page 1 is requested and
        // code 3 then appends.
        activity.loadMasterPage(++activity.masterPageIndex);
    }
}
