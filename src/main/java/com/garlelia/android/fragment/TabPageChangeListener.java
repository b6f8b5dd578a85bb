/*
 * Keeps the tab bar in step with paging. When a page becomes selected, it looks up that page's tab
 * view by position and calls onTabSelected with false as the last argument. Scroll progress and
 * scroll state changes are ignored.
 */
package com.garlelia.android.fragment;

import android.view.View;

import com.garlelia.android.view.MyViewpager;

class TabPageChangeListener implements MyViewpager.PageChangeListener {
  private final TabBaseFragment fragment;

  TabPageChangeListener(TabBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // pageViews must hold a view for every page index the pager can select, or this lookup fails.
    View clickView = fragment.pageViews.get(position);
    fragment.onTabSelected(clickView, position, false);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
