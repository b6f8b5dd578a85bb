package com.garlelia.android.activity;

import com.garlelia.netapi.HttpCallback;

class NoOpResponseCallbackAlt implements HttpCallback{

    final PersonalUpdateActivity activity;

    NoOpResponseCallbackAlt(PersonalUpdateActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
