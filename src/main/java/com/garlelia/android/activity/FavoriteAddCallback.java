/*
 * Handles the reply to an add-favorite request on TreasureDetailActivity by logging it, marking
 * the shared detail data as favorited and posting code 4 on "success".
 */
package com.garlelia.android.activity;

import android.util.Log;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class FavoriteAddCallback implements HttpCallback {
    final TreasureDetailActivity activity;

    FavoriteAddCallback(TreasureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        Log.w("addFavorited", "onResponse:" + response.toString());
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        if (info.getStatus().equals("success")) {
            // The flag is set on detailInfo before code 4 is posted, so updateFavoriteState in the
            // handler runs after the change.
            activity.detailInfo.getData().setFavorited(true);
            activity.handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(String error) {
        // A failure is only logged and no message is posted, so the screen shows no toast or state
        // change.
        Log.w("addFavorited", "onFailure:" + error);
    }
}
