/*
 * Removes the view given at construction from the activity's word-wrap container and closes the
 * tag popup, regardless of which view was clicked.
 */
package com.garlelia.android.activity;

import android.view.View;

class RemoveViewClickListener implements View.OnClickListener {

    final PublishActivity activity;
    final View view;

    RemoveViewClickListener(PublishActivity activityRef, View view) {
        activity = activityRef;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.view_wordwrap.removeView(view);
        activity.tagPopup.dismiss();
    }
}
