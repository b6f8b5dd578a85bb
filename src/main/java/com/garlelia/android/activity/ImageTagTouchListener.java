/*
 * Converts a touch on the picture into a new tag form with fractional coordinates and hands it to
 * PictureTagActivity.openTagEditor. It also records the view's current height on the activity as
 * imageHeight.
 */
package com.garlelia.android.activity;

import android.view.MotionEvent;
import android.view.View;

import com.garlelia.android.util.Logger;
import com.garlelia.model.ImageTagForm;

class ImageTagTouchListener implements View.OnTouchListener {

    final PictureTagActivity activity;

    ImageTagTouchListener(PictureTagActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        ImageTagForm form = null;
        Logger.warn("onTouch", x + "---" + y);
        int measuredHeight = v.getHeight();
        activity.imageHeight = measuredHeight;

        form = new ImageTagForm();

        // tag position is stored relative to the view size
        double xpe = ((double) x / activity.screenWidth);
        double ype = ((double) y / measuredHeight);
        Logger.warn("picture", xpe + "--" + ype + "---" + x + "---" + y);
        form.setX(xpe);
        form.setY(ype);
        activity.openTagEditor(form);

        return false;
    }
}
