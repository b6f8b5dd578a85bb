/*
 * Handles a click on the country picker's back control by calling the hosting activity's
 * onBackPressed, so it acts like the system back key.
 */
package com.garlelia.android.fragment;

import android.view.View;

/**
 * 返回按钮监听器
 */
class CountryBackClickListener implements View.OnClickListener {

    final CountryFragment fragment;

    CountryBackClickListener(CountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }

}
