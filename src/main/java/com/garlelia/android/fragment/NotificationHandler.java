/*
 * Parses notice JSON sent by NotificationRemoteCallback on the handler's thread and reloads the
 * notice list.
 */
package com.garlelia.android.fragment;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.NoticeRichVOInfo;

/**
 * 消息处理
 */
class NotificationHandler extends Handler {

    final NotificationFragment fragment;

    NotificationHandler(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                String result = msg.obj.toString();
                // noticeInfo is replaced even while detached; loadNoticeData runs only when
                // parsing gave a result and attached is set.
                fragment.noticeInfo = GsonProvider.getGson().fromJson(result, NoticeRichVOInfo.class);
                if(fragment.noticeInfo!=null&&fragment.attached) {
                    fragment.loadNoticeData();
                }
                break;

        }
    }

}
