package com.garlelia.android.activity;

import android.net.Uri;
import android.view.View;

/**
 * Opens the gallery on the image whose URI was captured when this listener was created.
 */
class PublishUriClickListener implements View.OnClickListener {

    final PublishActivity activity;
    final Uri uri;

    PublishUriClickListener(PublishActivity activityRef, Uri uri) {
        activity = activityRef;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        activity.openGallery(uri);
    }
}
