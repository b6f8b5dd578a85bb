/*
 * Handles SettingActivity's messages. Code 1 is sent by UpgradeCallback after a successful version
 * query and runs checkLatestVersion unless the activity's destroyed flag is set. Code 10 shows the
 * clean_cache_success toast.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;

class SettingResultHandler extends Handler {

    final SettingActivity activity;

    SettingResultHandler(SettingActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (!activity.destroyed)
                    activity.checkLatestVersion();
                break;
            case 10:
                ToastHelper.showCustomToast(activity.getString(R.string.clean_cache_success));
                break;
        }
    }
}
