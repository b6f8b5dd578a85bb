/*
 * A debounced Butter Knife click listener that forwards a back or cancel tap to the friend search
 * activity's onCancleClick.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendSearchBackClickListener extends DebouncingOnClickListener {

    final FriendSearchActivity$$ViewBinder binder;
    final FriendSearchActivity activity;

    FriendSearchBackClickListener(FriendSearchActivity$$ViewBinder binder, FriendSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing in the parent class drops rapid repeat taps.
        activity.onCancleClick();
    }
}
