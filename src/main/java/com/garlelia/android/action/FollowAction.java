package com.garlelia.android.action;

import com.garlelia.android.api.FollowApi;

/**
 * 关注/取消关注：即 {@link FollowApi#follow}，结果消息 701/702/801/802
 */
public class FollowAction extends FollowApi {
}
