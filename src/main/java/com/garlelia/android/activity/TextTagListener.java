/*
 * Tag-change listener for PublishActivity whose add and remove callbacks do nothing, so text tag
 * changes never reach the activity.
 */
package com.garlelia.android.activity;

import com.garlelia.android.view.TextTagLinearLayout;

class TextTagListener implements TextTagLinearLayout.OnTagChangeListener {

    final PublishActivity activity;

    TextTagListener(PublishActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onTagAdded(String tag) {

    }

    @Override
    public void onTagRemoved(String tag) {

    }
}
