/*
 * Handles follow results for the recommended-user row of HorizontalLinearLayout. On
 * MSG_FOLLOW_SUCCESS, the RecommendUserVO in obj is removed from the layout's list, and the row is
 * rebuilt with the same result handler and display mode. Once the list is empty, the result
 * handler receives what 501 with displayMode in arg1. MSG_FOLLOW_FAIL shows a failure toast.
 */
package com.garlelia.android.view;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.api.FollowApi;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.vo.RecommendUserVO;

/**
 * 钟意的人：关注结果处理，关注后从列表中移除
 */
class UserListHandler extends Handler {

    final HorizontalLinearLayout layout;

    UserListHandler(HorizontalLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case FollowApi.MSG_FOLLOW_SUCCESS:
                RecommendUserVO user = (RecommendUserVO) msg.obj;
                layout.recommendUsers.remove(user);
                layout.setRecommendUsers(layout.recommendUsers, layout.resultHandler, layout.displayMode);
                if (layout.recommendUsers.size() == 0 && layout.resultHandler != null) {
                    Message message = new Message();
                    message.what = 501;
                    message.arg1 = layout.displayMode;
                    layout.resultHandler.sendMessage(message);
                }
                break;
            case FollowApi.MSG_FOLLOW_FAIL:
                ToastHelper.showCustomToast("关注失败");
                break;
            default:
                break;
        }
    }
}
