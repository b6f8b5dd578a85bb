/*
 * A request callback that ignores both outcomes.
 */
package com.garlelia.android.activity;

import com.garlelia.netapi.HttpCallback;

class PersonalUpdateEmptyCallback implements HttpCallback {

    final PersonalUpdateActivity activity;

    PersonalUpdateEmptyCallback(PersonalUpdateActivity personalUpdateActivity) {
        this.activity = personalUpdateActivity;
    }

    @Override
    public void onError(String error) {
    }

    /**
     * Success is ignored too, so the response body is never read.
     */
    @Override
    public void onSuccess(Object response) {
    }
}
