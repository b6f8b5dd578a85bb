/*
 * Shows the outcome of a profile edit. Code 1 shows the net_fail toast. Code 2 shows the
 * password_change_success toast and closes the activity through finishWithResult(3, "").
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;

class PersonalDataEditHandler extends Handler {

    final PersonalDataEditActivity activity;

    PersonalDataEditHandler(PersonalDataEditActivity personalDataEditActivity) {
        this.activity = personalDataEditActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ToastHelper.showCustomToast(activity.getString(R.string.net_fail));
                break;
            case 2:
                ToastHelper.showCustomToast(activity.getString(R.string.password_change_success));
                // The toast is shown before finishing, so it stays visible after the screen
                // closes.
                activity.finishWithResult(3, "");
                break;
        }
    }
}
