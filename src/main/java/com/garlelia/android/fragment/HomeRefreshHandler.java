/*
 * Applies the outcome of home feed requests to the fragment's views, chosen by message.what from
 * the network callbacks and HomeDelayThread. Message 1 shows the prepared recommendList, 2 and 11
 * mark a failed or empty load, and 21 and 22 call onReturnToTop and resetHome. The isFirstLoad and
 * isRefreshing flags, set in HomeRefreshCallback, decide which XRefreshView animation to stop, and
 * each is cleared once handled.
 */
package com.garlelia.android.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HomeRefreshHandler extends Handler {
    final HomeFragment fragment;

    HomeRefreshHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                // After a load-more the footer stops and the view's last refresh time goes into
                // the static HomeFragment.refreshTimestamp, which is shared by all instances of
                // the fragment.
                if (this.fragment.isFirstLoad) {
                    this.fragment.refreshView.stopLoadMore();
                    this.fragment.isFirstLoad = false;
                    HomeFragment.refreshTimestamp = this.fragment.refreshView.getLastRefreshTime();
                }
                if (this.fragment.isRefreshing) {
                    this.fragment.refreshView.stopRefresh();
                    this.fragment.isRefreshing = false;
                }
                // The list comes back and the empty layout is hidden in case an earlier failure
                // swapped them.
                if (!this.fragment.home_listview.isShown()) {
                    this.fragment.home_listview.setVisibility(View.VISIBLE);
                }
                if (this.fragment.layout_empty.isShown()) {
                    this.fragment.layout_empty.setVisibility(View.GONE);
                }
                // Share listeners are registered on the items before the adapter receives the
                // list.
                this.fragment.registerShareListeners(this.fragment.recommendList);
                this.fragment.adapter.setData(this.fragment.recommendList);
                // obj is true only for a replacing load; its text is parsed, so any other value
                // keeps the scroll position.
                if (message.obj != null) {
                    if (Boolean.valueOf(message.obj.toString()).booleanValue()) {
                        this.fragment.home_listview.setSelection(0);
                    }
                }
                // Loading more is enabled after success and disabled after a failure, so a failed
                // page stops further paging until a later load succeeds.
                this.fragment.refreshView.setPullLoadEnable(true);
                break;
            case 2:
                if (this.fragment.isFirstLoad) {
                    this.fragment.refreshView.stopLoadMore();
                    this.fragment.isFirstLoad = false;
                }
                if (this.fragment.isRefreshing) {
                    this.fragment.refreshView.stopRefresh();
                    this.fragment.isRefreshing = false;
                }
                this.fragment.refreshView.setPullLoadEnable(false);
                // Items already shown stay after a failure; the empty layout replaces the list
                // only when recommendList is null or empty.
                if ((this.fragment.recommendList != null) && (this.fragment.recommendList.size() != 0)) {
                } else {
                    this.fragment.home_listview.setVisibility(View.GONE);
                    this.fragment.layout_empty.setVisibility(View.VISIBLE);
                }
                break;
            case 22:
                this.fragment.resetHome();
                break;
            case 21:
                this.fragment.onReturnToTop();
                break;
            case 11:
                // Message 11 comes from a failed share-list call and is handled the same as 2.
                if (this.fragment.isFirstLoad) {
                    this.fragment.refreshView.stopLoadMore();
                    this.fragment.isFirstLoad = false;
                }
                if (this.fragment.isRefreshing) {
                    this.fragment.refreshView.stopRefresh();
                    this.fragment.isRefreshing = false;
                }
                this.fragment.refreshView.setPullLoadEnable(false);
                if ((this.fragment.recommendList != null) && (this.fragment.recommendList.size() != 0)) {
                } else {
                    this.fragment.home_listview.setVisibility(View.GONE);
                    this.fragment.layout_empty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
