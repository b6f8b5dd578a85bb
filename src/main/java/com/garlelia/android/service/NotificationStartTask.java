/*
 * Runnable posted by the binder's start so that startPolling runs on the service handler's thread.
 */
package com.garlelia.android.service;

/**
 * 在服务主线程上开始获取通知
 */
class NotificationStartTask implements Runnable {

    final NotificationService service;

    NotificationStartTask(NotificationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.startPolling();
    }
}
