/*
 * Finishes SingleImageActivity when the view it is attached to is clicked.
 */
package com.garlelia.android.activity;

import android.view.View;

class SingleImageCloseClickListener implements View.OnClickListener{

    final SingleImageActivity activity;

    SingleImageCloseClickListener(SingleImageActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
