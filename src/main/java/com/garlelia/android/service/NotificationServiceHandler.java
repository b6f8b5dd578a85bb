/*
 * Runs the service's work on its own thread: MSG_POLL calls fetchNotices, and MSG_NOTICE calls
 * onNewNotice with the JSON string carried in msg.obj. Other message codes are ignored. Being
 * built with the no-argument Handler constructor, it uses the looper of the thread that created
 * it.
 */
package com.garlelia.android.service;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理：定时获取通知、分发新通知
 */
class NotificationServiceHandler extends Handler {

    final NotificationService service;

    NotificationServiceHandler(NotificationService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case NotificationService.MSG_POLL:
                service.fetchNotices();
                break;
            case NotificationService.MSG_NOTICE:
                service.onNewNotice(msg.obj.toString());
                break;
            default:
                break;
        }
    }
}
