/*
 * Toggles a picture tag between its expanded and collapsed LinearLayouts and records the shown
 * side in the tag. Showing the expanded layout sets direction "left" and showing the collapsed one
 * sets "right". Exactly one of the two layouts is VISIBLE after each click.
 */
package com.garlelia.android.view;

import android.view.View;
import android.widget.LinearLayout;

import com.garlelia.model.ImageTag;

class PictureToggleListener implements View.OnClickListener {
    final PictureFrameLayout frameLayout;
    final LinearLayout expandedLayout;
    final LinearLayout collapsedLayout;
    final ImageTag tag;

    PictureToggleListener(PictureFrameLayout frameLayout, LinearLayout expandedLayout, LinearLayout collapsedLayout, ImageTag tag) {
        this.frameLayout = frameLayout;
        this.expandedLayout = expandedLayout;
        this.collapsedLayout = collapsedLayout;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        // isShown is false when this view or any ancestor is not visible, so a hidden parent also
        // leads into the expand branch.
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
