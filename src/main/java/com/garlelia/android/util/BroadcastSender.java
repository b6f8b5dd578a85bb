/*
 * Broadcasts changes to likes, follows, favorites and tag attention to receivers registered for
 * those actions. Each method packs an "isAdd" flag plus identifying extras into an Intent with its
 * own action string. It limits delivery to the app's own package with setPackage and sends through
 * the application context, so no Activity is needed. Receivers must read the same extra keys,
 * spelled as here, including "avater".
 */
package com.garlelia.android.util;

import android.content.Intent;

import com.garlelia.android.activity.GrassApplication;
import com.garlelia.vo.IFollowUserInfo;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;

public class BroadcastSender {

    public static void sendGoodBroadcast(ShareVO share, boolean isPraise) {
        // A "recommend" item wraps another share, and the like is reported for the wrapped share's
        // uid. getType() is called first, so share and its type must be non-null, and so must the
        // wrapped share.
        if (share.getType().equals("recommend") && share instanceof RecommendVO) share = ((RecommendVO) share).getShare();

        Intent intent = new Intent();
        intent.putExtra("uid", share.getUid());
        intent.putExtra("isAdd", isPraise);
        intent.setAction("ACTION_GOOD");
        intent.setPackage(GrassApplication.getAppContext().getPackageName());
        GrassApplication.getAppContext().sendBroadcast(intent);
    }

    public static void sendFollowBroadcast(IFollowUserInfo user, boolean isFollow) {
        Intent intent = new Intent();
        intent.putExtra("uid", user.getUid());
        intent.putExtra("avater", user.getAvatar());
        intent.putExtra("nickname", user.getNickname());
        intent.putExtra("sign", user.getSign());
        intent.putExtra("fan", user.isFans());
        intent.putExtra("isAdd", isFollow);
        intent.setAction("ACTION_FOLLOW");
        intent.setPackage(GrassApplication.getAppContext().getPackageName());
        GrassApplication.getAppContext().sendBroadcast(intent);
    }

    public static void sendFavoriteBroadcast(ShareVO share, boolean isFavorite) {
        // Unwraps a "recommend" item the same way as sendGoodBroadcast, so the wrapped share's id
        // is sent.
        if (share.getType().equals("recommend") && share instanceof RecommendVO) share = ((RecommendVO) share).getShare();

        Intent intent = new Intent();
        intent.putExtra("share_id", share.getShare_id());
        intent.putExtra("isAdd", isFavorite);
        intent.setAction("ACTION_FAVORITED");
        intent.setPackage(GrassApplication.getAppContext().getPackageName());
        GrassApplication.getAppContext().sendBroadcast(intent);
    }

    /**
     * Sends the same action and extras as sendFavoriteBroadcast, for callers that hold only a
     * share id.
     */
    public static void sendFavoriteIdBroadcast(String shareId, boolean isFavorite) {
        Intent intent = new Intent();
        intent.putExtra("share_id", shareId);
        intent.putExtra("isAdd", isFavorite);
        intent.setAction("ACTION_FAVORITED");
        intent.setPackage(GrassApplication.getAppContext().getPackageName());
        GrassApplication.getAppContext().sendBroadcast(intent);
    }

    public static void sendTagBroadcast(String tagName, boolean isAttention) {
        Intent intent = new Intent();
        intent.putExtra("tagName", tagName);
        intent.putExtra("isAdd", isAttention);
        intent.setAction("ACTION_TAG");
        intent.setPackage(GrassApplication.getAppContext().getPackageName());
        GrassApplication.getAppContext().sendBroadcast(intent);
    }

}
