/*
 * Turns one HTTP result into one Handler message. A successful response is parsed as
 * BooleanVOInfo, and its status chooses between the success code and the fail code. On success obj
 * is the position; on failure it is the error or server message text.
 */
package com.garlelia.android.api;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

/**
 * 把接口返回转成发给Handler的消息：成功发 successWhat，失败发 failWhat，obj 为位置
 */
class ResultMessageCallback implements HttpCallback {
    final Handler handler;
    final int position;
    final int successWhat;
    final int failWhat;

    ResultMessageCallback(Handler handler, int position, int successWhat, int failWhat) {
        this.handler = handler;
        this.position = position;
        this.successWhat = successWhat;
        this.failWhat = failWhat;
    }

    @Override
    public void onError(String error) {
        Logger.warn("ResultMessage", "onFailure:" + error);
        send(failWhat, error);
    }

    @Override
    public void onSuccess(Object response) {
        // toString is called on response, so the response must not be null.
        Logger.warn("ResultMessage", "onResponse:" + response.toString());
        // Only a status equal to success counts as success. If parsing gives null, the fail code
        // is sent with a null obj.
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        if (info != null && "success".equals(info.getStatus())) {
            send(successWhat, position);
        } else {
            send(failWhat, info == null ? null : info.getMessage());
        }
    }

    private void send(int what, Object obj) {
        // A null handler quietly drops the result.
        if (handler == null) {
            return;
        }
        // obtainMessage takes a message from the pool and sets its target to this handler.
        Message msg = handler.obtainMessage(what);
        msg.obj = obj;
        handler.sendMessage(msg);
    }
}
