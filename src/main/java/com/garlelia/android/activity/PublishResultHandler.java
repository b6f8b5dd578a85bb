/*
 * Shows the result of publishing on PublishActivity. The codes match those AddShareCallback sends
 * (1, 2, 3) and those UploadImageCallback sends (11, 12). Code 1 broadcasts ACTION_PUBLISH_CONTENT
 * and finishes the activity. Codes 2 and 12 follow a non-success status, while 3 and 11 follow a
 * failed request.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;

class PublishResultHandler extends Handler {

    final PublishActivity activity;

    PublishResultHandler(PublishActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void handleMessage(Message msg) {

        if (activity.uploadHelper != null) {
            activity.uploadHelper.dismiss();
        }
        // This runs for every code, including unknown ones, so the add button becomes usable again
        // after any result.
        activity.txt_common_add.setEnabled(true);
        switch (msg.what) {
            case 1:
                ToastHelper.showIconToast(activity.getString(R.string.publish_success), 0);
                Intent intent = new Intent();
                intent.setAction("ACTION_PUBLISH_CONTENT");
                activity.sendBroadcast(intent);
                activity.finish();
                break;
            case 2:
                ToastHelper.showCustomToast(activity.getString(R.string.publish_fail));
                activity.uploadHelper.dismiss();
                break;
            case 3:
                ToastHelper.showCustomToast(activity.getString(R.string.publish_net_fail));
                break;
            case 11:
                ToastHelper.showCustomToast(activity.getString(R.string.publish_net_fail));
                activity.uploadHelper.dismiss();
                break;
            case 12:
                ToastHelper.showCustomToast(activity.getString(R.string.publish_fail));
                activity.uploadHelper.dismiss();
                break;
        }
    }
}
