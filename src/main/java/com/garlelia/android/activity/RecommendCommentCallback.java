/*
 * Parses the add-comment response and finishes RecommendActivity when the status is "success".
 * Other statuses and network errors are only logged and leave the activity open.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class RecommendCommentCallback implements HttpCallback {

    final RecommendActivity activity;

    RecommendCommentCallback(RecommendActivity activityRef) {
        activity = activityRef;
    }


    @Override
    public void onSuccess(Object response) {
        // Uses the activity's own gson instance rather than GsonProvider.
        BooleanVOInfo info = activity.gson.fromJson(response.toString(), BooleanVOInfo.class);
        Logger.error("addComment", "onResponse:" + response.toString());
        if(info.getStatus().equals("success"))
            activity.finish();
    }

    @Override
    public void onError(String errorMessage) {
        Logger.error("addComment", "onFailure:-------------");
    }
}
