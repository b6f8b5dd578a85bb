/*
 * Completes TreasureDetailActivity actions on the handler's thread after the callbacks have
 * written to detailInfo: codes 10 and 9 end a detail load with or without data, 2 and 3 toast and
 * refresh the like state, and 4 and 5 toast, broadcast shareId's favorite state and refresh the
 * favorite view.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.BroadcastSender;
import com.garlelia.android.util.ToastHelper;

/**
 * 消息
 */
class TreasureDetailMessageHandler extends Handler {
    final TreasureDetailActivity activity;

    TreasureDetailMessageHandler(TreasureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 9 comes only from InventoryDetailCallback's network error; the like and
            // favorite callbacks never post it.
            case 9://加载失败
                activity.finishRefresh();
                break;
            case 10://宝贝详情
                activity.finishRefreshWithData();
                break;

            case 2://添加点赞
                ToastHelper.showCustomToast(activity.getString(R.string.good_success));
                // The like flag was already set on detailInfo by TreasureGoodAddCallback, or
                // cleared by TreasureGoodRemoveCallback for case 3, before posting.
                activity.updateLikeState();
                break;

            case 3://取消点赞
                ToastHelper.showCustomToast(activity.getString(R.string.delete_good_success));

                activity.updateLikeState();
                break;

            case 4://添加收藏
                ToastHelper.showCustomToast(activity.getString(R.string.collect_success));
                // The broadcast carries shareId with true here and false in case 5, matching the
                // flag the favorite callbacks set.
                BroadcastSender.sendFavoriteIdBroadcast(activity.shareId, true);
                activity.updateFavoriteState();
                break;

            case 5://取消收藏
                ToastHelper.showCustomToast(activity.getString(R.string.delete_collect_success));
                BroadcastSender.sendFavoriteIdBroadcast(activity.shareId, false);
                activity.updateFavoriteState();
                break;

            default:
                break;
        }
    }

}
