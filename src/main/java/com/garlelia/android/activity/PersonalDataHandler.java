/*
 * Reacts to message 1 by loading the profile's current avatar URL into the icon view and showing
 * the upload_icon_success toast.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.ToastHelper;

class PersonalDataHandler extends Handler {

    final PersonalDataActivity activity;

    PersonalDataHandler(PersonalDataActivity personalDataActivity) {
        this.activity = personalDataActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Reads the avatar from homepageInfo, which PersonalDataAvatarCallback updates
                // before sending code 1. The application context is used, and default_portrait is
                // passed for both fallback drawables.
                ImageLoader.getInstance().displayUrl(
                        GrassApplication.getAppContext()
                        , activity.homepageInfo.getData().getAvatar(), R.drawable.default_portrait,
                        R.drawable.default_portrait, activity.iconView);
                // The toast follows the image request, which is started here, not completed.
                ToastHelper.showCustomToast(activity.getString(R.string.upload_icon_success));
                break;
        }
    }

}
