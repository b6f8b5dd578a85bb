/*
 * Handles the reply to a remove-favorite request on TreasureDetailActivity by clearing the
 * favorited flag on the shared detail data and posting code 5 on "success".
 */
package com.garlelia.android.activity;

import android.util.Log;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class FavoriteRemoveCallback implements HttpCallback {
    final TreasureDetailActivity activity;

    FavoriteRemoveCallback(TreasureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        if (info.getStatus().equals("success")) {
            // The flag changes before code 5 is posted, so the handler's broadcast and
            // updateFavoriteState follow it.
            activity.detailInfo.getData().setFavorited(false);
            activity.handler.sendEmptyMessage(5);
        }
    }

    @Override
    public void onError(String error) {
        // A failure is only logged under the addFavorited tag, with no handler message.
        Log.w("addFavorited", "onFailure:" + error);
    }
}
