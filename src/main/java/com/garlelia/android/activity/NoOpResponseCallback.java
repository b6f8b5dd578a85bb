/*
 * An HTTP callback whose success and error methods both do nothing, so a PersonalUpdateActivity
 * request that uses it never touches the activity.
 */
package com.garlelia.android.activity;

import com.garlelia.netapi.HttpCallback;

class NoOpResponseCallback implements HttpCallback{

    final PersonalUpdateActivity activity;

    NoOpResponseCallback(PersonalUpdateActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
