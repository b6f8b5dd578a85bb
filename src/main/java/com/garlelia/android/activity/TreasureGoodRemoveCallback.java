/*
 * Handles the reply to an unlike request on TreasureDetailActivity: it logs the raw reply and, on
 * "success", clears the good flag on detailInfo's data and posts code 3 for the toast and
 * updateLikeState.
 */
package com.garlelia.android.activity;

import android.util.Log;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class TreasureGoodRemoveCallback implements HttpCallback {
    final TreasureDetailActivity activity;

    TreasureGoodRemoveCallback(TreasureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        Log.w("addFollow", "onResponse:" + response.toString());
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        if (info.getStatus().equals("success")) {
            // The flag is cleared before code 3 is posted, so updateLikeState runs after the
            // change.
            activity.detailInfo.getData().setGood(false);
            activity.handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onError(String error) {
        // A failure is only logged, with no handler message.
        Log.w("addFollow", "onFailure:" + error);
    }
}
