/*
 * Handles the avatar upload response. On success it writes the returned avatar into the cached
 * profile, notifies DataManager listeners, copies the avatar into the stored login info, and sends
 * message 1 to refresh the avatar view. A null parse or a non-success status changes nothing.
 */
package com.garlelia.android.activity;

import com.garlelia.info.BooleanStringDataVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.PrefsHelper;

class PersonalDataAvatarCallback implements HttpCallback {

    final PersonalDataActivity activity;

    PersonalDataAvatarCallback(PersonalDataActivity personalDataActivity) {
        this.activity = personalDataActivity;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onSuccess(Object response) {

        BooleanStringDataVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanStringDataVOInfo.class);
        if (null == info) {
            // Returning here also skips the status read, which needs a non-null info.
            return;
        }

        if (info.getStatus().equals("success")) {
            // refresh profile data.
            activity.homepageInfo.getData().setAvatar(info.getData());
            DataManager.getInstance().notifyListeners();

            // store login info.
            LoginVOInfo loginInfo = PrefsHelper.getLoginInfo();
            if (null != loginInfo) {
                loginInfo.getData().setAvatar(activity.homepageInfo.getData().getAvatar());
                PrefsHelper.saveLoginInfo(loginInfo);
            }
            // notify handler.
            activity.handler.sendEmptyMessage(1);

        }
    }
}
