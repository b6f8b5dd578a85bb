/*
 * Handles the two codes CollcetionCallback sends. Code 9 stops the loading state and toasts the
 * network-failure text, code 10 asks the activity to show the page, and any other code is ignored.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;

class CollcetionHandler extends Handler {

    final CollcetionActivity activity;

    CollcetionHandler(CollcetionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9:
                activity.stopLoading();
                ToastHelper.showCustomToast(activity.getString(R.string.net_fail));
                break;
            case 10:
                activity.showPage();
                break;
        }
    }
}
