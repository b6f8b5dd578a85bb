/*
 * Handles the reply to a like request on TreasureDetailActivity: on "success" it sets the good
 * flag on detailInfo's data, then posts code 2 so the handler toasts and calls updateLikeState.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class TreasureGoodAddCallback implements HttpCallback {
    final TreasureDetailActivity activity;

    TreasureGoodAddCallback(TreasureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        if (info.getStatus().equals("success")) {
            activity.detailInfo.getData().setGood(true);
            activity.handler.sendEmptyMessage(2);
        }
    }

    /**
     * A failure posts nothing, so no toast or like change follows.
     */
    @Override
    public void onError(String error) {

    }
}
