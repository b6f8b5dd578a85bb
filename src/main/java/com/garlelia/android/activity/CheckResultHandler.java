/*
 * Shows the outcome of a complaint on the activity's thread. Code 1 toasts success and finishes
 * CheckActivity; 2 re-enables the submit button that submit disabled and toasts a network failure.
 * Other codes are ignored.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;

class CheckResultHandler extends Handler {

    final CheckActivity activity;

    CheckResultHandler(CheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ToastHelper.showCustomToast(activity.getString(R.string.check_success));
                activity.finish();
                break;
            case 2:
                activity.txt_common_add.setEnabled(true);
                ToastHelper.showCustomToast(activity.getString(R.string.net_fail));
                break;
        }
    }
}
