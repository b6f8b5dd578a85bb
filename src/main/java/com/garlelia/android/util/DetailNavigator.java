/*
 * Opens the detail screen for a share. Inventory shares go to TreasureDetailActivity by id; all
 * others are handed over through DataManager's current share before DetailActivity starts.
 */
package com.garlelia.android.util;

import android.app.Activity;
import android.content.Intent;

import com.garlelia.android.activity.DetailActivity;
import com.garlelia.android.activity.TreasureDetailActivity;
import com.garlelia.android.data.DataManager;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;

public class DetailNavigator {

    public static void openShareDetail(Activity activity, ShareVO share, boolean isCurrentUser) {
        if (activity == null || activity.isFinishing()) return;

        // A "recommend" wrapper is replaced by its inner share. The incoming share and its type
        // must be non-null.
        if (share.getType().equals("recommend") && share instanceof RecommendVO) {
            share = ((RecommendVO) share).getShare();
        }

        if (share != null && share.getType().equals("inventory")) {
            Intent intent = new Intent(activity, TreasureDetailActivity.class);
            intent.putExtra("share_id", share.getShare_id());
            intent.putExtra("IS_CURRENT_USER", isCurrentUser);
            activity.startActivity(intent);
        } else {
            // DetailActivity receives no extras, so the current share must be set first;
            // isCurrentUser is not passed on this path.
            DataManager.getInstance().setCurrentShare(share);
            activity.startActivity(new Intent(activity, DetailActivity.class));
        }
    }

}
