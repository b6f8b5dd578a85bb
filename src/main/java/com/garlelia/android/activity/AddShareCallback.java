/*
 * Reports the outcome of the add-share request to PublishActivity's handler: 1 for a "success"
 * status, 2 for any other status, and 3 when the request itself fails. Both outcomes are logged
 * under the activity's log tag.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.StringVOInfo;
import com.garlelia.netapi.HttpCallback;

class AddShareCallback implements HttpCallback {

    final PublishActivity activity;

    AddShareCallback(PublishActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onError(String errorMessage) {
        Logger.warn(activity.logTag, "addShare onFailure:" + errorMessage);
        activity.handler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(Object response) {

        Logger.warn(activity.logTag, "addShare onResponse:" + response.toString());
        StringVOInfo info = GsonProvider.getGson().fromJson(response.toString(), StringVOInfo.class);
        // Putting the literal first means a null status counts as failure rather than throwing.
        if ("success".equals(info.getStatus())) {
            activity.handler.sendEmptyMessage(1);
        } else {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
