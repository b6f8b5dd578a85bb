/*
 * Applies the results of TagsTestActivity's requests on the handler's looper thread, where the
 * callbacks in this package post bare codes. Codes 1 to 3 fill the rich, new and master tabs from
 * the info fields those callbacks stored just before posting, and 4 to 6 end the same tabs'
 * loading as failed. Codes 7 and 8 record a follow or unfollow, broadcast it with tipName and
 * update the button and users, and 9 shows the no-network toast. Because messages carry no
 * payload, each case reads the activity's current fields.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.BroadcastSender;
import com.garlelia.android.util.ToastHelper;

/**
 * 消息
 */
class TagsTestMessageHandler extends Handler {
    final TagsTestActivity activity;

    TagsTestMessageHandler(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1://加载精华
                // Both the tab-level and the page-level loading indicators end before the list is
                // touched, so they stop even when the reply has no list.
                activity.finishLoading(TagsTestActivity.TAB_RICH, true);
                activity.richPage.finishLoading();
                if (activity.tagShareInfo.getData().getShare_list().getList() != null) {
                    activity.cacheShares(activity.tagShareInfo.getData().getShare_list().getList());
                    // Index 0 replaces the list and any higher index appends; at index 2 the new
                    // items follow those from pages 0 and 1.
                    if (activity.richPageIndex == 0) {
                        activity.richShares.clear();
                    }
                    activity.richShares.addAll(activity.tagShareInfo.getData().getShare_list().getList());
                }
                activity.refreshTagHeader();
                break;

            case 2://加载最新分享
                activity.finishLoading(TagsTestActivity.TAB_NEW, true);
                activity.newPage.finishLoading();
                if (activity.newShareInfo.getData().getShare_list().getList() != null) {
                    activity.cacheShares(activity.newShareInfo.getData().getShare_list().getList());
                    if (activity.newPageIndex == 0) {
                        activity.newShares.clear();
                    }
                    activity.newShares.addAll(activity.newShareInfo.getData().getShare_list().getList());
                }
                activity.refreshNewList();
                break;

            case 3://加载大咖
                activity.finishLoading(TagsTestActivity.TAB_MASTER, true);
                activity.masterPage.finishLoading();
                // Unlike the two share tabs, user results are not passed to cacheShares.
                if (activity.tagUserInfo.getData().getUser_list().getList() != null) {
                    if (activity.masterPageIndex == 0) {
                        activity.masterUsers.clear();
                    }
                    activity.masterUsers.addAll(activity.tagUserInfo.getData().getUser_list().getList());
                }
                activity.refreshMasterList();
                break;

            case 4://加载精华失败
                activity.richPage.finishLoading();
                // The failure cases end the same indicators as codes 1 to 3 but pass false and
                // leave the lists as they were.
                activity.finishLoading(TagsTestActivity.TAB_RICH, false);
                break;

            case 5:// 加载最新分享失败
                activity.newPage.finishLoading();
                activity.finishLoading(TagsTestActivity.TAB_NEW, false);
                break;

            case 6://加载大咖失败
                activity.masterPage.finishLoading();
                activity.finishLoading(TagsTestActivity.TAB_MASTER, false);
                break;

            case 7://关注成功
                // following changes before the broadcast, toast and UI updates, which all reflect
                // the new state.
                activity.following = true;
                BroadcastSender.sendTagBroadcast(activity.tipName, true);
                ToastHelper.showCustomToast(activity.getString(R.string.tag_follow_success));
                activity.updateFollowButton();
                activity.updateFollowUsers(true);
                break;
            case 8://取消关注成功
                activity.following = false;
                BroadcastSender.sendTagBroadcast(activity.tipName, false);
                ToastHelper.showCustomToast(activity.getString(R.string.tag_follow_delete_success));
                activity.updateFollowButton();
                activity.updateFollowUsers(false);
                break;

            // Posted by both follow callbacks on a network error or a non-success reply.
            case 9://无网络访问
                ToastHelper.showCustomToast(activity.getString(R.string.friend_no_net));

                break;

            default:
                break;
        }
    }

}
