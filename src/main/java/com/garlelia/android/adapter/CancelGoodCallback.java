/*
 * Handles the reply to an unlike request for the share at the list position captured at creation.
 * A "success" status clears the share's liked flag and posts the position as an unlike-success
 * message. The handler then lowers the count by one and redraws the list. Any other outcome only
 * leaves a log line.
 */
package com.garlelia.android.adapter;

import android.util.Log;

import com.garlelia.android.api.LikeApi;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class CancelGoodCallback implements HttpCallback{
    final HomeListRecyclerAdapter adapter;
    final int position;
    CancelGoodCallback(HomeListRecyclerAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
        }
        @Override
        public void onError(String error){
            Log.w("addFollow", "onFailure:" + error);
        }
        @Override
        public void onSuccess(Object response){
            Log.w("addFollow", "onResponse:" + response.toString());
            BooleanVOInfo info = adapter.gson.fromJson(response.toString(),BooleanVOInfo.class);
            if (info.getStatus().equals("success")) {
                adapter.shares.get(position).setGood(false);
           adapter.handler.sendMessage(adapter.handler.obtainMessage(LikeApi.MSG_UNGOOD_SUCCESS, position));
        }
        }
}
