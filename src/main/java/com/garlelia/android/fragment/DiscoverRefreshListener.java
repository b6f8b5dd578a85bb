/*
 * Relays XRefreshView gestures to the discover fragment. A pull-down refresh sets isRefreshing and
 * loads page 0. A load-more only sets isLoading and requests nothing itself.
 */
package com.garlelia.android.fragment;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

class DiscoverRefreshListener extends XRefreshView.SimpleXRefreshListener {
  private final DiscoverFragment fragment;

  DiscoverRefreshListener(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.isRefreshing = true;
    Logger.warn("onRefresh", "onRefresh");
    // Page 0 restarts loading from the first page.
    fragment.loadPage(0);
  }

  @Override
  public void onLoadMore(boolean isSilence) {
    fragment.isLoading = true;
  }

  @Override
  public void onRelease(float direction) {
    super.onRelease(direction);
  }
}
