/*
 * Routes a long press to HomeFragment.onLongClick and returns its result; a true result consumes
 * the press, so Android does not also deliver a normal click.
 */
package com.garlelia.android.fragment;

import android.view.View;

class HomeLongClickListener implements View.OnLongClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;

    HomeLongClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.fragment.onLongClick();
    }
}
