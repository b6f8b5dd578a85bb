/*
 * Receives new notice JSON through the INoticeCallback binder interface; incoming binder calls run
 * on a binder thread, so the text goes to the fragment's handler as message 1 rather than touching
 * views here.
 */
package com.garlelia.android.fragment;

import android.os.Message;
import android.os.RemoteException;

import com.garlelia.android.INoticeCallback;
import com.garlelia.android.util.Logger;

/**
 * 消息远程回调
 */
class NotificationRemoteCallback extends INoticeCallback.Stub {

    final NotificationFragment fragment;

    NotificationRemoteCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewNotice(String json) throws RemoteException {
        Logger.warn("NotificationFragment",
                "主进程接收新通知数据："+json);
        Message msg = fragment.handler.obtainMessage(1, json);
        fragment.handler.sendMessage(msg);
    }

}
