/*
 * HTTP callback for collecting a share. It turns each outcome into a message on the adapter's
 * uiHandler, so the HomepageHandler on that thread shows the result: code 301 carries the share id
 * on success, and code 302 carries an error text otherwise.
 */
package com.garlelia.android.adapter;

import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class Homepage2CollectCallback implements HttpCallback {

    final HomepageListAdapter2 adapter;
    final String shareId;


    Homepage2CollectCallback(HomepageListAdapter2 adapter, String shareId) {
        this.adapter = adapter;
        this.shareId = shareId;
    }

    @Override
    public void onError(String tag) {
        Logger.warn("addCollect", "onFailure:" + tag);
        Message msg = new Message();
        msg.what = 302;
        // On a network error the fixed failure text is sent, because there is no server message to
        // show.
        msg.obj = "收藏失败";
        adapter.uiHandler.sendMessage(msg);
    }

    @Override
    public void onSuccess(Object resultObject) {
        Logger.warn("addCollect", "onResponse:" + resultObject.toString());
        // The result is turned back into text with toString and parsed as JSON into a
        // BooleanVOInfo.
        BooleanVOInfo booleanVO = GsonProvider.getGson().fromJson(resultObject.toString(), BooleanVOInfo.class);
        // Only the status "success" counts as collected; any other status shows the server's own
        // message through code 302.
        if (booleanVO.getStatus().equals("success")) {
            Message msg = adapter.uiHandler.obtainMessage(301, shareId);
            adapter.uiHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 302;
            msg.obj = booleanVO.getMessage();
            adapter.uiHandler.sendMessage(msg);
        }
    }
}
