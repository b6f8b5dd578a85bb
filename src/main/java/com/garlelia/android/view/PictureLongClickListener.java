/*
 * Long-click handler that opens the tag popup of a PictureFrameLayout through showPopup, with a
 * vertical offset of minus 60 dp.
 */
package com.garlelia.android.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.garlelia.android.util.ScreenUtils;
import com.garlelia.model.ImageTag;

class PictureLongClickListener implements View.OnLongClickListener {
    final PictureFrameLayout frameLayout;
    final LinearLayout container;
    final ImageTag tag;

    PictureLongClickListener(PictureFrameLayout frameLayout, LinearLayout container, ImageTag tag) {
        this.frameLayout = frameLayout;
        this.container = container;
        this.tag = tag;
    }

    @Override
    public boolean onLongClick(View v) {
        // frameLayout.context must be an Activity for the dpToPx cast. Returning true consumes the
        // long press.
        frameLayout.showPopup(container, tag, -ScreenUtils.dpToPx((Activity) frameLayout.context, 60));
        return true;
    }
}
