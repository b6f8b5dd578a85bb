/*
 * Acts only on message 1, which follows a successful password change. It calls logout when the
 * activity's isFirstExit flag is set, and otherwise just finishes the activity.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

class SettingPasswordResultHandler extends Handler {

    final SettingNewPasswordActivity activity;

    SettingPasswordResultHandler(SettingNewPasswordActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.isFirstExit) {
                    activity.logout();
                } else {
                    activity.finish();
                }
                break;
        }
    }
}
