/*
 * Handles the reply to a delete request for the share at a given list position. The server's
 * message always travels in obj. On "success" the position goes in arg1 with a delete-success code
 * so the handler can remove that row; any other status sends a delete-fail code instead.
 */
package com.garlelia.android.adapter;

import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class DeleteShareCallback implements HttpCallback{
final HomeListRecyclerAdapter adapter;
final int position;
DeleteShareCallback(HomeListRecyclerAdapter adapter,int position){
    this.adapter=adapter;
    this.position=position;
    }
    @Override
    public void onError(String error){
        // Transport errors send no message, so no row is removed and no toast appears.
        Logger.warn("deleteShare", "onFailure:" + error);
    }
    @Override
    public void onSuccess(Object response){
        Logger.warn("deleteShare","onResponse:"+response.toString());
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(),BooleanVOInfo.class);
        Message message = new Message();
        message.obj = info.getMessage();
        if (info.getStatus().equals("success")) {
            // The handler reads arg1 back and ignores positions outside the current list, so a
            // stale position removes nothing.
            message.arg1 = position;
            message.what = HomeListRecyclerAdapter.MSG_DELETE_SUCCESS;
            adapter.handler.sendMessage(message);
        } else {
            message.what = HomeListRecyclerAdapter.MSG_DELETE_FAIL;
            adapter.handler.sendMessage(message);
        }
    }
}
