/*
 * Handles the reply to a like request for one row of PostAdapter. When the parsed BooleanVOInfo
 * reports "success", the reply marks the share at the stored position as liked and sends empty
 * message 21 to the adapter's handler. PostHandler answers 21 with a toast and a redraw.
 */
package com.garlelia.android.adapter;

import android.util.Log;

import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class LikeSuccessCallback implements HttpCallback {
    final PostAdapter adapter;
    final int position;

    LikeSuccessCallback(PostAdapter postAdapter, int position) {
        this.adapter=postAdapter;
        this.position=position;
    }

    @Override
    public void onError(String s) {

        Log.w("addFollow", "onFailure:" + s);
    }

    @Override
    public void onSuccess(Object o) {

        Log.w("addFollow", "onResponse:" + o.toString());
        BooleanVOInfo like = adapter.gson.fromJson(o.toString(), BooleanVOInfo.class);
        if (like != null && like.getStatus().equals("success")) {

            // The model is changed here, before the message is sent, so the redraw triggered by
            // message 21 already sees the new flag.
            adapter.shares.get(position).setGood(true);
            adapter.handler.sendEmptyMessage(21);
        }
    }
}
