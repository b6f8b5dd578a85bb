/*
 * Turns the add-recommend HTTP response into a message on RecommendActivity's handler: 1 when the
 * parsed status is "success", and 2 for any other status, a body that parses to null, or a failed
 * request.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.Logger;
import com.garlelia.info.StringVOInfo;
import com.garlelia.netapi.HttpCallback;

class AddRecommendCallback implements HttpCallback{

    final RecommendActivity activity;

    AddRecommendCallback(RecommendActivity activityRef) {
        activity = activityRef;
    }


    @Override
    public void onSuccess(Object response) {
        StringVOInfo info = activity.gson.fromJson(response.toString(), StringVOInfo.class);
        Logger.error("addRecommend", "onResponse:" + response.toString());
        // The null check matters because Gson returns null for an empty body, and that case takes
        // the failure branch.
        if (info != null && info.getStatus().equals("success")) {

            activity.handler.sendEmptyMessage(1);
        } else {
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(String errorMessage) {
        Logger.error("addRecommend", "onFailure:-------------");
        activity.handler.sendEmptyMessage(2);
    }
}
