package com.garlelia.android.adapter;

import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class AddCollectCallback implements HttpCallback{
final HomeListRecyclerAdapter adapter;
AddCollectCallback(HomeListRecyclerAdapter adapter){
    this.adapter=adapter;
    }
    @Override
    public void onError(String error){
        Logger.warn("addCollect", "onFailure:" + error);
        Message message = new Message();
        message.what = 302;
        message.obj = "收藏失败";
        adapter.handler.sendMessage(message);

    }
    @Override
    public void onSuccess(Object response){
    Logger.warn("addCollect","onResponse:"+response.toString());
    BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(),BooleanVOInfo.class);
    if (info.getStatus().equals("success")) {
    adapter.handler.sendEmptyMessage(301);
    }else {
        Message message = new Message();
        message.what = 302;
        message.obj = info.getMessage();
        adapter.handler.sendMessage(message);
    }

    }
}
