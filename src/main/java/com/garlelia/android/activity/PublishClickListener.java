/*
 * Click handler that calls PublishActivity.openDialogActivity, whichever view was clicked.
 */
package com.garlelia.android.activity;

import android.view.View;

class PublishClickListener implements View.OnClickListener {

    final PublishActivity activity;

    PublishClickListener(PublishActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        activity.openDialogActivity();
    }
}
