/*
 * Binds one thumbnail's layout, image URI and Picture, so that a click removes exactly that
 * thumbnail through PublishActivity.removeThumbnail. Each thumbnail needs its own instance,
 * because all three values are fixed at construction.
 */
package com.garlelia.android.activity;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.garlelia.model.Picture;

class PublishPictureClickListener implements View.OnClickListener {

    final PublishActivity activity;
    final RelativeLayout layout;
    final Uri uri;
    final Picture picture;

    PublishPictureClickListener(PublishActivity activityRef, RelativeLayout layout, Uri uri, Picture picture) {
        activity = activityRef;
        this.layout = layout;
        this.uri = uri;
        this.picture = picture;
    }

    @Override
    public void onClick(View v) {
        activity.removeThumbnail(layout, uri, picture);
    }
}
