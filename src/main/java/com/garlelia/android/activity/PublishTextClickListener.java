package com.garlelia.android.activity;

import android.view.View;

/**
 * Removes the clicked tag view together with its text from the publish screen.
 */
class PublishTextClickListener implements View.OnClickListener{

    final PublishActivity activity;
    final String text;

    PublishTextClickListener(PublishActivity activityRef, String text) {
        activity = activityRef;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        activity.removeTag(v, text);
    }
}
