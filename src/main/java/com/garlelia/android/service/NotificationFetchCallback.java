/*
 * Handles the reply to NotificationService's getNotices request. A reply that parses to a
 * NoticeRichVOInfo with status "success" is posted as the raw JSON string to the service handler
 * as MSG_NOTICE, so onNewNotice runs on the handler's thread. Other replies and errors are only
 * logged; polling goes on because fetchNotices schedules the next poll on its own.
 */
package com.garlelia.android.service;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.NoticeRichVOInfo;
import com.garlelia.netapi.HttpCallback;

/**
 * 获取通知的回调
 */
class NotificationFetchCallback implements HttpCallback {

    final NotificationService service;

    NotificationFetchCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object response) {
        // The text is parsed only to check its status; the unparsed string is what gets forwarded.
        String json = response.toString();
        NoticeRichVOInfo info = GsonProvider.getGson().fromJson(json, NoticeRichVOInfo.class);
        // Putting the constant first makes a null status count as failure instead of throwing.
        if (info != null && "success".equals(info.getStatus())) {
            service.handler.obtainMessage(NotificationService.MSG_NOTICE, json).sendToTarget();
        } else {
            Logger.warn("NotificationService", "getNotices: " + json);
        }
    }

    @Override
    public void onError(String error) {
        Logger.warn("NotificationService", "getNotices fail: " + error);
    }
}
