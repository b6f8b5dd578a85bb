/*
 * A debounced Butter Knife click listener that calls the image tag activity's onBrandNameClick.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageTagBrandNameClickListener extends DebouncingOnClickListener {

    final ImageTagActivity$$ViewBinder binder;
    final ImageTagActivity activity;

    ImageTagBrandNameClickListener(ImageTagActivity$$ViewBinder imageTagActivity$$ViewBinder, ImageTagActivity imageTagActivity) {
        this.binder = imageTagActivity$$ViewBinder;
        this.activity = imageTagActivity;
    }

    @Override
    public void doClick(View view) {
        // Debouncing in the parent class keeps rapid repeat taps from opening the brand name flow
        // twice.
        activity.onBrandNameClick();
    }
}
