/*
 * Handles the reply to an unlike request for one row of PostAdapter. When the parsed BooleanVOInfo
 * reports "success", the reply clears the liked flag of the share at the stored position and sends
 * empty message 22. PostHandler answers 22 with a toast and a redraw.
 */
package com.garlelia.android.adapter;

import android.util.Log;

import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class UnlikeSuccessCallback implements HttpCallback {

    final PostAdapter adapter;
    final int position;

    UnlikeSuccessCallback(PostAdapter postAdapter, int position) {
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
        BooleanVOInfo unlike = adapter.gson.fromJson(o.toString(), BooleanVOInfo.class);
        if (unlike != null && unlike.getStatus().equals("success")) {

            // The flag is cleared before the message is sent, so the redraw triggered by message
            // 22 shows the share as no longer liked.
            adapter.shares.get(position).setGood(false);
            adapter.handler.sendEmptyMessage(22);
        }
    }
}
