/*
 * Sends a follow or unfollow request to the matching network call. It wraps the caller's handler
 * in a ResultMessageCallback with the right pair of message codes.
 */
package com.garlelia.android.api;

import android.os.Handler;

/**
 * 关注/取消关注，结果以消息发给调用方的Handler：
 * 701 关注成功，702 关注失败，801 取消关注成功，802 取消关注失败；obj 为列表中的位置
 */
public class FollowApi {

    public static final int MSG_FOLLOW_SUCCESS = 701;
    public static final int MSG_FOLLOW_FAIL = 702;
    public static final int MSG_UNFOLLOW_SUCCESS = 801;
    public static final int MSG_UNFOLLOW_FAIL = 802;

    public static void follow(Handler handler, long uid, boolean follow, int position) {
        // true follows and false unfollows. On success the message obj is the position; on failure
        // it is the error text.
        if (follow) {
            com.garlelia.netapi.FollowApi.addFollow(uid,
                    new ResultMessageCallback(handler, position, MSG_FOLLOW_SUCCESS, MSG_FOLLOW_FAIL));
        } else {
            com.garlelia.netapi.FollowApi.deleteFollow(uid,
                    new ResultMessageCallback(handler, position, MSG_UNFOLLOW_SUCCESS, MSG_UNFOLLOW_FAIL));
        }
    }
}
