/*
 * Parses the password-change response and sends message 1 to SettingNewPasswordActivity's handler
 * only when the status is "success". No message is sent otherwise.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class ChangePasswordCallback implements HttpCallback {

    final SettingNewPasswordActivity activity;

    ChangePasswordCallback(SettingNewPasswordActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onSuccess(Object response) {
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        if (info.getStatus().equals("success")) {
            // Message 1 is the only code this callback ever sends.
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onError(String errorMessage) {

    }
}
