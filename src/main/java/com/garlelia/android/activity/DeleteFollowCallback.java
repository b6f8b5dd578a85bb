/*
 * Turns the reply to an unfollow request into a handler message for TagsTestActivity: code 8 when
 * the parsed status is "success", and code 9 for a null result, another status or a network error.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

/**
 * 删除关注处理
 */
class DeleteFollowCallback implements HttpCallback {
    final TagsTestActivity activity;

    DeleteFollowCallback(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        if (info != null && info.getStatus().equals("success")) {
            // Code 8 makes the handler clear following, broadcast the change and refresh the
            // follow button and users.
            activity.handler.sendEmptyMessage(8);
        } else {
            activity.handler.sendEmptyMessage(9);
        }
    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(9);
    }
}
