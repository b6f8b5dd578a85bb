/*
 * Relays ViewPager page events to a LoginViewPager. A selected page first goes to
 * setTabCurrentItem, then each event is passed on to the pager's pageListener when one is set. A
 * null listener just drops the event.
 */
package com.garlelia.android.view;

import android.support.v4.view.ViewPager;

class LoginPageChangeListener implements ViewPager.OnPageChangeListener {
	final LoginViewPager viewPager;

	LoginPageChangeListener(LoginViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public void onPageSelected(int position) {
		viewPager.setTabCurrentItem(position);
		if (viewPager.pageListener != null) {
			viewPager.pageListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int offsetPixels) {
		if (viewPager.pageListener != null) {
			viewPager.pageListener.onPageScrolled(position, positionOffset, offsetPixels);
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (viewPager.pageListener != null) {
			viewPager.pageListener.onPageScrollStateChanged(state);
		}
	}
}
