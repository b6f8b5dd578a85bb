/*
 * Polls the server for notices, stores each successful result through ShareContentProvider and
 * passes it to every registered remote callback. A client binds with EXTRA_UID, registers
 * callbacks and calls start through the binder; start leads to one MSG_POLL, and each poll fetches
 * notices and schedules the next poll POLL_INTERVAL later. A successful reply comes back as
 * MSG_NOTICE, which calls onNewNotice. All polling state and broadcasts are handled through the
 * handler, which is created when the service object is constructed.
 */
package com.garlelia.android.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.garlelia.android.INoticeCallback;
import com.garlelia.android.INoticeService;
import com.garlelia.android.data.ShareContentProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.netapi.NotificationApi;

/**
 * 通知服务（独立进程）：定时从服务器获取通知，交给注册的回调，并经ShareContentProvider存入缓存
 */
public class NotificationService extends Service {

    private static final String TAG = "NotificationService";

    public static final String EXTRA_UID = "EXTRA_UID";

    static final int MSG_POLL = 1;
    static final int MSG_NOTICE = 2;

    /** 获取通知的间隔 */
    static final long POLL_INTERVAL = 60 * 1000;

    static final Uri SHARE_URI = Uri.parse("content://" + ShareContentProvider.AUTHORITY);

    /**
     * The uid sent with every request; it is 0 when the binding intent has no EXTRA_UID.
     */
    long uid;

    /**
     * Keeps polling to a single chain of MSG_POLL messages however often start is called.
     */
    boolean started = false;

    /**
     * Holds callbacks from other processes and drops those whose process has died.
     */
    final RemoteCallbackList<INoticeCallback> callbacks = new RemoteCallbackList<>();

    final Handler handler = new NotificationServiceHandler(this);

    private final INoticeService.Stub binder = new NotificationServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        // Android normally calls onBind only for the first client that binds with a matching
        // intent, so later clients keep the uid read here.
        uid = intent.getLongExtra(EXTRA_UID, 0);
        return binder;
    }

    /**
     * 开始定时获取通知
     */
    final void startPolling() {
        // Later calls do nothing, so a second start cannot double the polling rate.
        if (started) {
            return;
        }
        started = true;
        handler.sendEmptyMessage(MSG_POLL);
    }

    final void fetchNotices() {
        NotificationApi.getNotices(uid, new NotificationFetchCallback(this));
        // The next poll is scheduled as soon as the request is sent, whatever its outcome, so
        // polls are spaced from request start, not from the reply.
        handler.sendEmptyMessageDelayed(MSG_POLL, POLL_INTERVAL);
    }

    /**
     * 保存新通知，并交给各个回调
     */
    final void onNewNotice(String json) {
        ContentValues values = new ContentValues();
        values.put("data", json);
        // The notice is written to the content provider before any callback is called.
        getContentResolver().insert(SHARE_URI, values);

        // beginBroadcast must be paired with finishBroadcast below; a RemoteException from one
        // callback is logged and the remaining callbacks are still called.
        int count = callbacks.beginBroadcast();
        for (int i = 0; i < count; i++) {
            try {
                callbacks.getBroadcastItem(i).onNewNotice(json);
            } catch (RemoteException e) {
                Logger.warn(TAG, "onNewNotice: " + e.getMessage());
            }
        }
        callbacks.finishBroadcast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        started = false;
        // Pending polls are removed so no request is made after destruction; kill then unregisters
        // every callback.
        handler.removeMessages(MSG_POLL);
        callbacks.kill();
    }
}
