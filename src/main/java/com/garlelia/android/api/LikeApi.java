/*
 * Turns a like toggle into an add or delete good call. The message codes it chooses let the
 * handler tell a like from an unlike and success from failure.
 */
package com.garlelia.android.api;

import android.os.Handler;

import com.garlelia.netapi.CommentGoodApi;

/**
 * 点赞/取消赞，结果以消息发给调用方的Handler：
 * 101 点赞成功，201 取消赞成功，102 / 202 失败；成功时 obj 为列表中的位置
 */
public class LikeApi {

    public static final int MSG_GOOD_SUCCESS = 101;
    public static final int MSG_GOOD_FAIL = 102;
    public static final int MSG_UNGOOD_SUCCESS = 201;
    public static final int MSG_UNGOOD_FAIL = 202;

    /**
     * @param good 当前是否已赞：已赞则取消，未赞则点赞
     */
    public static void like(Handler handler, String shareId, boolean good, int position) {
        // good is the current state: false adds a like and reports 101 or 102, while true removes
        // it and reports 201 or 202.
        if (!good) {
            CommentGoodApi.addGood(shareId, new ResultMessageCallback(handler, position, MSG_GOOD_SUCCESS, MSG_GOOD_FAIL));
        } else {
            CommentGoodApi.deleteGood(shareId, new ResultMessageCallback(handler, position, MSG_UNGOOD_SUCCESS, MSG_UNGOOD_FAIL));
        }
    }
}
