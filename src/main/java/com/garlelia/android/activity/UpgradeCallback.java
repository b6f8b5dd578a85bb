/*
 * Stores the parsed version-check response on SettingActivity as upgradeInfo, whatever its status.
 * It sends message 1 to the activity's handler only when the status is "success".
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.UpgradeVOInfo;
import com.garlelia.netapi.HttpCallback;

class UpgradeCallback implements HttpCallback{

    final SettingActivity activity;

    UpgradeCallback(SettingActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onSuccess(Object response) {
        activity.upgradeInfo = GsonProvider.getGson().fromJson(response.toString(), UpgradeVOInfo.class);
        if (activity.upgradeInfo.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onError(String errorMessage) {

    }
}
