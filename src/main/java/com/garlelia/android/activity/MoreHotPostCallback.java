/*
 * Parses the hot post page response into shareInfo on the activity and signals the outcome through
 * its handler. Code 9 means failure and code 10 means data is ready.
 */
package com.garlelia.android.activity;

import com.garlelia.info.HotShareRichVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.android.util.GsonProvider;

class MoreHotPostCallback implements HttpCallback {

    final MoreHotPostActivity activity;

    MoreHotPostCallback(MoreHotPostActivity moreHotPostActivity) {
        this.activity=moreHotPostActivity;
    }

    @Override
    public void onError(String error) {
        // Network errors share code 9 with bad responses.
        activity.handler.sendEmptyMessage(9);
    }

    @Override
    public void onSuccess(Object response) {

        // Stored before checking, so the handler can read the page after code 10.
        activity.shareInfo = GsonProvider.getGson().fromJson(response.toString(), HotShareRichVOInfo.class);
        // A null parse or any status other than success is treated as a failure.
        if (activity.shareInfo == null || !activity.shareInfo.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(9);
        }
        else {
            activity.handler.sendEmptyMessage(10);
        }
    }
}
