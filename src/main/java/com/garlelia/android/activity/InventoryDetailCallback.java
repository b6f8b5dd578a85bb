/*
 * Logs the raw detail reply, parses it into TreasureDetailActivity.detailInfo and posts code 10 on
 * "success", which makes the handler call finishRefreshWithData. A network error posts 9, which
 * calls finishRefresh.
 */
package com.garlelia.android.activity;

import android.util.Log;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.InventoryDetailVOInfo;
import com.garlelia.netapi.HttpCallback;

class InventoryDetailCallback implements HttpCallback {
    final TreasureDetailActivity activity;

    InventoryDetailCallback(TreasureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        Log.e("1", response.toString());
        // detailInfo is replaced whole; the favorite and like callbacks later change flags on its
        // getData() object, so they act on the latest detail.
        activity.detailInfo = GsonProvider.getGson().fromJson(response.toString(), InventoryDetailVOInfo.class);
        if (activity.detailInfo != null && activity.detailInfo.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(10);
        }

    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(9);
    }
}
