/*
 * Shares images and web links through the ShareAction builder. Each method wraps its media in a
 * UMImage, maps the caller's integer type to a SHARE_MEDIA platform with toSharePlatform, attaches
 * the listener and calls share. The URL and bitmap variants send only a picture. The web-page
 * variants send a target link with the bundled share_icon drawable, a title and text.
 */
package com.garlelia.android.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.garlelia.android.R;
import com.garlelia.netapi.ApiConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareHelper {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String WEIBO_PACKAGE = "com.sina.weibo";

    public static void shareUrl(Activity activity, int type, String url, UMShareListener listener){
        // url is relative; ApiConfig.baseUrl is prefixed to it to form the image address.
        UMImage image = new UMImage(activity, ApiConfig.baseUrl + url);
        new ShareAction(activity)
                .setPlatform(toSharePlatform(type))
                .setCallback(listener)
                .withMedia(image)
                .share();
    }

    public static void shareBitmap(Activity activity, int type, Bitmap bitmap, UMShareListener listener){
        UMImage image = new UMImage(activity, bitmap);
        new ShareAction(activity)
                .setPlatform(toSharePlatform(type))
                .setCallback(listener)
                .withMedia(image)
                .share();
    }

    /**
     * Takes text before title, the reverse of shareWebPageTitled. Both feed the same builder
     * calls, so swapping the arguments at a call site swaps what is shown.
     */
    public static void shareWebPageSwapped(Activity activity, int type,
                                   String url,
                                   String text,
                                   String title,
                                   UMShareListener listener){
        UMImage image = new UMImage(activity, R.drawable.share_icon);
        new ShareAction(activity)
                .setPlatform(toSharePlatform(type))
                .setCallback(listener)
                .withTargetUrl(url)
                .withMedia(image)
                .withTitle(title)
                .withText(text)
                .share();
    }

    public static void shareWebPage(Activity activity,
                                    int type,
                                    String url,
                                    String username,
                                    String text,
                                    UMShareListener listener){
        UMImage image = new UMImage(activity, R.drawable.share_icon);
        // The title is always the username followed by a fixed suffix; only the text comes from
        // the caller.
        String title = username + "的种草分享";
        new ShareAction(activity)
                .setPlatform(toSharePlatform(type))
                .setCallback(listener)
                .withTargetUrl(url)
                .withMedia(image)
                .withTitle(title)
                .withText(text)
                .share();
    }

    public static void shareWebPageTitled(Activity activity, int type,
                                           String url,
                                           String title,
                                           String text,
                                           UMShareListener listener){
        UMImage image = new UMImage(activity, R.drawable.share_icon);

        new ShareAction(activity)
                .setPlatform(toSharePlatform(type))
                .setCallback(listener)
                .withTargetUrl(url)
                .withMedia(image)
                .withTitle(title)
                .withText(text)
                .share();
    }

    /**
     * Maps 0 through 5 to WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, SINA and QZONE, in that
     * order. Any other index returns null, which the share methods pass to setPlatform unchanged.
     */
    public static SHARE_MEDIA toSharePlatform(int index) {
        SHARE_MEDIA media = null;
        switch (index) {
            case 0:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                media = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case 3:
                media = SHARE_MEDIA.QQ;
                break;
            case 4:
                media = SHARE_MEDIA.SINA;
                break;
            case 5:
                media = SHARE_MEDIA.QZONE;
                break;
        }
        return media;
    }
}
