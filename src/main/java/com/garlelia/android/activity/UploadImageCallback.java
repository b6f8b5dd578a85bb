/*
 * Performs one step of a sequential image upload. On "success", the returned URL is written into
 * pictures[index] and PublishActivity.uploadImage is called with index + 1, so images are handled
 * in list order. A non-success status sends 12 and a failed request sends 11, and neither calls
 * uploadImage again.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.StringVOInfo;
import com.garlelia.netapi.HttpCallback;

class UploadImageCallback implements HttpCallback {

    final PublishActivity activity;
    final int index;

    UploadImageCallback(PublishActivity activityRef, int index) {
        activity = activityRef;
        this.index = index;
    }

    @Override
    public void onError(String errorMessage) {
        Logger.warn(activity.logTag, "uploadImageText onFailure:" + errorMessage);
        activity.handler.sendEmptyMessage(11);
    }

    @Override
    public void onSuccess(Object response) {
        Logger.warn(activity.logTag, "uploadImageText onResponse:" + response.toString());
        StringVOInfo info = GsonProvider.getGson().fromJson(response.toString(), StringVOInfo.class);
        if (info.getStatus().equals("success")) {
            String uri = info.getData();
            activity.pictures.get(index).setUrl(uri);
            activity.uploadImage(index + 1);
        } else {
            activity.handler.sendEmptyMessage(12);
        }
    }
}
