package com.garlelia.android.activity;

import com.garlelia.netapi.HttpCallback;

class PersonalUpdateSilentCallback implements HttpCallback {

    final PersonalUpdateActivity activity;

    PersonalUpdateSilentCallback(PersonalUpdateActivity personalUpdateActivity) {
        this.activity = personalUpdateActivity;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onSuccess(Object response) {

    }
}
