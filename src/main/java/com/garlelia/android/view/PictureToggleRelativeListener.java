/*
 * Same toggle as PictureToggleListener, but for a collapsed state held in a RelativeLayout.
 * Expanding hides it and sets direction "left"; collapsing shows it again and sets "right".
 */
package com.garlelia.android.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garlelia.model.ImageTag;

class PictureToggleRelativeListener implements View.OnClickListener {
    final PictureFrameLayout frameLayout;
    final LinearLayout expandedLayout;
    final RelativeLayout collapsedLayout;
    final ImageTag tag;

    PictureToggleRelativeListener(PictureFrameLayout frameLayout, LinearLayout expandedLayout, RelativeLayout collapsedLayout, ImageTag tag) {
        this.frameLayout = frameLayout;
        this.expandedLayout = expandedLayout;
        this.collapsedLayout = collapsedLayout;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // isShown also checks ancestors, so an expanded layout inside a hidden parent counts as
        // not shown and gets expanded.
        if (!expandedLayout.isShown()) {
            collapsedLayout.setVisibility(View.GONE);
            expandedLayout.setVisibility(View.VISIBLE);
            tag.setDirection("left");
        } else {
            collapsedLayout.setVisibility(View.VISIBLE);
            expandedLayout.setVisibility(View.GONE);
            tag.setDirection("right");
        }
    }
}
