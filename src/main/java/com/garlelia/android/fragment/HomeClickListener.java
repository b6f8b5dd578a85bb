/*
 * Passes each click on the home toggle to HomeFragment.onToggleClick, together with the clicked
 * view.
 */
package com.garlelia.android.fragment;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onToggleClick(view);
    }
}
