package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendSearchBackClickListener extends DebouncingOnClickListener {

    final FriendSearchActivity$$ViewBinder binder;
    final FriendSearchActivity activity;

    FriendSearchBackClickListener(FriendSearchActivity$$ViewBinder friendSearchActivity$$ViewBinder, FriendSearchActivity mainActivity) {
        this.binder = friendSearchActivity$$ViewBinder;
        this.activity = mainActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onCancleClick();
    }
}
