/*
 * Handles the reply to a tag request from SearchedTagAdapter. The reply is logged at error level
 * and parsed with the adapter's Gson into BooleanVOInfo. On status "success", the adapter's
 * handler gets message 101 with the tag text as obj. Failures and other statuses are only logged.
 */
package com.garlelia.android.adapter;

import android.os.Message;

import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class SearchTagCallback implements HttpCallback {
    final SearchedTagAdapter adapter;
    final String text;

    SearchTagCallback(SearchedTagAdapter searchedTagAdapter, String text) {
        this.adapter=searchedTagAdapter;
        this.text=text;
    }

    @Override
    public void onError(String s) {

        Logger.error("SearchTagAdapter", "tags onFailure:" + s);
    }

    @Override
    public void onSuccess(Object o) {

        Logger.error("SearchTagAdapter", "tags onResponse:" + o.toString());
        BooleanVOInfo info= adapter.gson.fromJson(o.toString(), BooleanVOInfo.class);
        if (info.getStatus().equals("success")) {

            Message msg = new Message();
            msg.what = 101;
            // The text captured at construction travels as msg.obj, so the handler knows which tag
            // the reply was for.
            msg.obj = text;
            adapter.handler.sendMessage(msg);
        }
    }
}
