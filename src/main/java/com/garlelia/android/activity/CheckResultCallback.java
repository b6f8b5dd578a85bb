/*
 * Parses the complaint reply with the shared Gson and posts 1 to CheckActivity's handler only for
 * a "success" status. Any other status, a null parse or a request error posts 2, so every outcome
 * ends in one of the handler's two codes.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class CheckResultCallback implements HttpCallback {

    final CheckActivity activity;

    CheckResultCallback(CheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        Logger.warn("addComplaint", "onFailure:" + error);
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(Object response) {
        Logger.warn("addComplaint", "onResponse:" + response.toString());
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        if (info != null && info.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(1);
        } else {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
