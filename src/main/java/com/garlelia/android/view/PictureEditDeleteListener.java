/*
 * Click handler shared by the edit and delete buttons of a tag popup. The tv_edit button calls the
 * tag listener's onTagClick and any other view calls onTagLongClick. In both cases tagPopup is
 * dismissed afterwards.
 */
package com.garlelia.android.view;

import android.view.View;

import com.garlelia.android.R;
import com.garlelia.model.ImageTag;

class PictureEditDeleteListener implements View.OnClickListener {
    final PictureFrameLayout frameLayout;
    final View view;
    final ImageTag tag;

    PictureEditDeleteListener(PictureFrameLayout frameLayout, View view, ImageTag tag) {
        this.frameLayout = frameLayout;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_edit) {
            frameLayout.tagListener.onTagClick(view, tag);
        } else {
            frameLayout.tagListener.onTagLongClick(view, tag);
        }
        frameLayout.tagPopup.dismiss();
    }
}
