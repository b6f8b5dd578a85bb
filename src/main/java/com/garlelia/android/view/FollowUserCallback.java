/*
 * HTTP callback for following a recommended user: it parses the response and posts to the layout's
 * user handler. Success sends FollowApi's success message with the user attached; anything else
 * sends the failure message.
 */
package com.garlelia.android.view;

import com.garlelia.android.api.FollowApi;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.vo.RecommendUserVO;

/**
 * 关注推荐用户的回调
 */
class FollowUserCallback implements HttpCallback {

    final HorizontalLinearLayout layout;
    final RecommendUserVO user;
    /**
     * Used only in the log lines, to identify the request.
     */
    final long userId;

    FollowUserCallback(HorizontalLinearLayout layout, RecommendUserVO user, long userId) {
        this.layout = layout;
        this.user = user;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object response) {
        Logger.warn(layout.TAG, "addFollow " + userId + " onResponse:" + response);
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        // A null parse result or any non-success status is treated like a network error.
        if (info != null && "success".equals(info.getStatus())) {
            layout.userHandler.obtainMessage(FollowApi.MSG_FOLLOW_SUCCESS, user).sendToTarget();
        } else {
            layout.userHandler.sendEmptyMessage(FollowApi.MSG_FOLLOW_FAIL);
        }
    }

    @Override
    public void onError(String error) {
        Logger.warn(layout.TAG, "addFollow " + userId + " fail:" + error);
        layout.userHandler.sendEmptyMessage(FollowApi.MSG_FOLLOW_FAIL);
    }
}
