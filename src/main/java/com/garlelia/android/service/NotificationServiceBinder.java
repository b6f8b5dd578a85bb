/*
 * Exposes the notice service to clients through the INoticeService interface. register and
 * unregister pass non-null callbacks to the service's RemoteCallbackList and ignore null ones.
 * start does not call startPolling directly but posts a NotificationStartTask to the service
 * handler, so the started flag and the poll messages are only touched on that handler's thread.
 */
package com.garlelia.android.service;

import com.garlelia.android.INoticeCallback;
import com.garlelia.android.INoticeService;

/**
 * 通知服务的远程接口实现
 */
class NotificationServiceBinder extends INoticeService.Stub {

    final NotificationService service;

    NotificationServiceBinder(NotificationService service) {
        this.service = service;
    }

    @Override
    public void registerCallback(INoticeCallback cb) {
        if (cb != null) {
            service.callbacks.register(cb);
        }
    }

    @Override
    public void unregisterCallback(INoticeCallback cb) {
        if (cb != null) {
            service.callbacks.unregister(cb);
        }
    }

    @Override
    public void start() {
        service.handler.post(new NotificationStartTask(service));
    }
}
