/*
 * Forwards a debounced click on the welcome screen, one that ButterKnife's
 * DebouncingOnClickListener lets through after filtering quick repeats, to
 * WelComeActivity.lookAround.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WelcomeLookClickListener extends DebouncingOnClickListener {
    final WelComeActivity$$ViewBinder binder;
    final WelComeActivity activity;

    WelcomeLookClickListener(WelComeActivity$$ViewBinder binder, WelComeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.lookAround();
    }
}
