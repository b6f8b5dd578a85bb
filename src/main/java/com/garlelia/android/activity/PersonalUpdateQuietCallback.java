package com.garlelia.android.activity;

import com.garlelia.netapi.HttpCallback;

class PersonalUpdateQuietCallback implements HttpCallback {

    final PersonalUpdateActivity activity;

    PersonalUpdateQuietCallback(PersonalUpdateActivity personalUpdateActivity) {
        this.activity = personalUpdateActivity;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onSuccess(Object response) {

    }
}
