package com.garlelia.android.fragment;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.util.Logger;

class DiscoverRefreshListener extends XRefreshView.a {
  private final DiscoverFragment fragment;

  DiscoverRefreshListener(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a() {
    fragment.isRefreshing = true;
    Logger.warn("onRefresh", "onRefresh");
    fragment.loadPage(0);
  }

  @Override
  public void a(boolean b) {
    fragment.isLoading = true;
  }

  @Override
  public void a(float x) {
    super.a(x);
  }
}
