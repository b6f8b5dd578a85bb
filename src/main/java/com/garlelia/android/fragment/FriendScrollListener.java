/*
 * Scroll listener for the friend list that only writes a log entry on each scroll-state change and
 * each scroll callback. It keeps no state and never calls into the fragment it holds.
 */
package com.garlelia.android.fragment;

import android.widget.AbsListView;

import com.garlelia.android.util.Logger;

class FriendScrollListener implements AbsListView.OnScrollListener {

    final FriendFragment friendFragment;

    FriendScrollListener(FriendFragment friendFragment) {
        this.friendFragment = friendFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.info("onScrollStateChanged", "onScrollStateChanged");
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // AbsListView calls onScroll many times during one gesture, so this logs repeatedly while
        // the list moves.
        Logger.info("onScroll", "onScroll");
    }
}
