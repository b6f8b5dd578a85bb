/*
 * Forwards a debounced click from ButterKnife's DebouncingOnClickListener, which ignores repeat
 * clicks in quick succession, to ActivityKnowUser.onBackClick.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KnowUserBackClickListener extends DebouncingOnClickListener {
    final ActivityKnowUser$$ViewBinder binder;
    final ActivityKnowUser activity;

    KnowUserBackClickListener(ActivityKnowUser$$ViewBinder binder, ActivityKnowUser activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The stored binder is not needed here; only the activity is called.
        activity.onBackClick();
    }
}
