/*
 * Forwards ViewPager page events to a MyViewpager. On selection it first calls setTabCurrentItem,
 * then each of the three callbacks is forwarded to pageChangeListener, and a null listener simply
 * drops the event.
 */
package com.garlelia.android.view;

import android.support.v4.view.ViewPager;

class MyViewpagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyViewpager viewPager;

    MyViewpagerPageChangeListener(MyViewpager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPageSelected(int position) {
        // This runs whether or not pageChangeListener is set, so the tab update never depends on
        // an outside listener.
        viewPager.setTabCurrentItem(position);
        if (viewPager.pageChangeListener != null) {
            viewPager.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int offsetPixels) {
        if (viewPager.pageChangeListener != null) {
            viewPager.pageChangeListener.onPageScrolled(position, positionOffset, offsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (viewPager.pageChangeListener != null) {
            viewPager.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
