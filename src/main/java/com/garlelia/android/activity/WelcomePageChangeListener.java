package com.garlelia.android.activity;

import android.support.v4.view.ViewPager;

import com.garlelia.android.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelComeActivity activity;

    WelcomePageChangeListener(WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        for (int a = 0; a < activity.pageViews.size(); a++) {
            if (i == a) {
                activity.pageViews.get(a).setBackgroundResource(R.drawable.default_page_on);
            } else {
                activity.pageViews.get(a).setBackgroundResource(R.drawable.default_page);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {


    }
}
