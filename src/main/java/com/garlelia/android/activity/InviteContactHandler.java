/*
 * Handles messages for ActivityInviteContact. Message 1 shows the number of contacts found and
 * gives contactsList to the sort adapter. Message 11 sends an invite SMS that includes the stored
 * nickname, using the number from the message's Bundle. Other codes are ignored.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garlelia.android.util.PrefsHelper;

/**
 * 消息
 */
class InviteContactHandler extends Handler {
    final ActivityInviteContact activity;

    InviteContactHandler(ActivityInviteContact activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1:
                activity.tv_count.setText("找到" + activity.contactsList.size() + "人");
                activity.sortAdapter.setContactItems(activity.contactsList);
                break;

            case 11:
                Bundle data = msg.getData();
                String number = "";
                if (null != data) {
                    number = data.getString("number");
                }
                activity.sendSms("这个App很好玩，各大应用市场、Appstore搜索下载『种草-跟朋友一起安利好东西』，应用里搜索  "
                        + PrefsHelper.getNickName() + "，就能找到我", number);
                break;
        }
    }

}
