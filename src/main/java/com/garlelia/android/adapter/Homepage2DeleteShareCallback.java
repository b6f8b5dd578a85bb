/*
 * HTTP callback for deleting a share. A "success" status sends code 401 with the row position to
 * the adapter's uiHandler, so HomepageHandler removes that row; any other status sends code 402.
 */
package com.garlelia.android.adapter;

import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class Homepage2DeleteShareCallback implements HttpCallback {

    final HomepageListAdapter2 adapter;
    final int position;

    Homepage2DeleteShareCallback(HomepageListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError(String tag) {
        // A network failure is only logged, and no message is sent, so the list does not change.
        Logger.warn("deleteShare", "onFailure:" + tag);
    }

    @Override
    public void onSuccess(Object resultObject) {
        Logger.warn("deleteShare", "onResponse:" + resultObject.toString());
        BooleanVOInfo booleanVO = GsonProvider.getGson().fromJson(resultObject.toString(), BooleanVOInfo.class);
        Message msg = new Message();
        msg.obj = booleanVO.getMessage();
        if (booleanVO.getStatus().equals("success")) {
            // arg1 carries the row to remove, and HomepageHandler's 401 case checks that it is in
            // range before removing it.
            msg.arg1 = position;
            msg.what = 401;
            adapter.uiHandler.sendMessage(msg);
        } else {
            // The server message is set in obj, but HomepageHandler's 402 case shows its own fixed
            // text.
            msg.what = 402;
            adapter.uiHandler.sendMessage(msg);
        }
    }
}
