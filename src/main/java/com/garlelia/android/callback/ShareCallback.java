package com.garlelia.android.callback;

/**
 * 分享卡片"更多"菜单的回调：分享、收藏、删除、举报
 */
public interface ShareCallback {

    /**
     * 分享
     */
    void onShare(String shareId, String title);

    /**
     * 收藏
     */
    void onCollect(String shareId);

    /**
     * 删除
     */
    void onDelete(String shareId, int position);

    /**
     * 举报
     */
    void onReport(String shareId, int position);
}
