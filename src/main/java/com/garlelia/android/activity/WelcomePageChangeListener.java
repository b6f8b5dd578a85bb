/*
 * Keeps the welcome pager's indicator views in step with the selected page.
 */
package com.garlelia.android.activity;

import android.support.v4.view.ViewPager;

import com.garlelia.android.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelComeActivity activity;

    WelcomePageChangeListener(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The loop needs pageViews to hold one indicator per page in page order.
        for (int i = 0; i < activity.pageViews.size(); i++) {
            // With three indicators and position 1, indicator 1 gets default_page_on while 0 and 2
            // get default_page, so exactly one is highlighted.
            if (position == i) {
                activity.pageViews.get(i).setBackgroundResource(R.drawable.default_page_on);
            } else {
                activity.pageViews.get(i).setBackgroundResource(R.drawable.default_page);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }
}
