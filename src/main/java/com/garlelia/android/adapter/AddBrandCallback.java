/*
 * Handles the reply to an add-brand request for SearchBrandAdapter. A failure is only logged. A
 * reply is parsed with the adapter's Gson into BooleanVOInfo, and the adapter's handler then gets
 * message 101 when the status is "success" and 102 otherwise.
 */
package com.garlelia.android.adapter;

import android.os.Message;

import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class AddBrandCallback implements HttpCallback {
    final SearchBrandAdapter adapter;

    AddBrandCallback(SearchBrandAdapter searchBrandAdapter) {
        this.adapter = searchBrandAdapter;
    }

    @Override
    public void onError(String s) {

        Logger.error("SearchBrandAdapter", "addBrand onFailure:" + s);
    }

    @Override
    public void onSuccess(Object o) {

        Logger.error("SearchBrandAdapter", "addBrand onResponse:" + o.toString());
        BooleanVOInfo addBrand = adapter.gson.fromJson(o.toString(), BooleanVOInfo.class);
        // Any other status takes the 102 branch, including null-free variants such as "Success" in
        // a different case.
        if (addBrand.getStatus().equals("success")) {

            Message msg = new Message();
            msg.what = 101;
            adapter.handler.sendMessage(msg);
        }else {

            Message msg = new Message();
            msg.what = 102;
            adapter.handler.sendMessage(msg);
        }
    }
}
