/*
 * Turns the reply to a favorite request into a message for the adapter's handler, which then does
 * the toast and broadcast work. A reply whose status is "success" posts a collect-success message
 * carrying the share id. A transport error or any other status posts a collect-fail message
 * carrying a text.
 */
package com.garlelia.android.adapter;

import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class AddCollectCallback implements HttpCallback{
final HomeListRecyclerAdapter adapter;
final String shareId;
AddCollectCallback(HomeListRecyclerAdapter adapter,String shareId){
    this.adapter=adapter;
    this.shareId=shareId;
    }
    @Override
    public void onError(String error){
        Logger.warn("addCollect", "onFailure:" + error);
        // On a transport error the raw error only reaches the log, and the message carries a fixed
        // default text.
        Message message = new Message();
        message.what = HomeListRecyclerAdapter.MSG_COLLECT_FAIL;
        message.obj = "收藏失败";
        adapter.handler.sendMessage(message);

    }
    @Override
    public void onSuccess(Object response){
    Logger.warn("addCollect","onResponse:"+response.toString());
    BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(),BooleanVOInfo.class);
    // Only the exact status "success" counts; otherwise the server's own message becomes the fail
    // text.
    if (info.getStatus().equals("success")) {
    adapter.handler.sendMessage(adapter.handler.obtainMessage(HomeListRecyclerAdapter.MSG_COLLECT_SUCCESS, shareId));
    }else {
        Message message = new Message();
        message.what = HomeListRecyclerAdapter.MSG_COLLECT_FAIL;
        message.obj = info.getMessage();
        adapter.handler.sendMessage(message);
    }

    }
}
