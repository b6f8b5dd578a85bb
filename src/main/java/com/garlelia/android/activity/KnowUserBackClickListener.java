package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KnowUserBackClickListener extends DebouncingOnClickListener {
    final ActivityKnowUser$$ViewBinder binder;
    final ActivityKnowUser user;

    KnowUserBackClickListener(ActivityKnowUser$$ViewBinder binder, ActivityKnowUser user) {
        this.binder = binder;
        this.user = user;
    }

    @Override
    public void doClick(View view) {
        user.onBackClick();
    }
}
