/*
 * Reacts to the login pager's tab and cancel events; the three page scroll callbacks are left
 * empty.
 */
package com.garlelia.android.fragment;

import android.view.View;

import com.garlelia.android.view.LoginViewPager;

/**
 * 登录页监听器
 */
class LoginPagerListener implements LoginViewPager.PageListener {

    final LoginBaseFragment fragment;

    LoginPagerListener(LoginBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(int position) {
        // position must index fragment.pageViews; the view found there is passed to onPageChanged
        // with false.
        View targetView = fragment.pageViews.get(position);
        fragment.onPageChanged(targetView, position, false);
    }

    @Override
    public void onCancel() {
        // Cancel closes the whole hosting activity, not just this page.
        fragment.getActivity().finish();
    }

}
