/*
 * Forwards a click on the home add control to HomeFragment.onAddClick; the ButterKnife debouncing
 * base class drops repeat clicks that arrive before it re-enables itself.
 */
package com.garlelia.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeAddClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;

    HomeAddClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onAddClick();
    }
}
