/*
 * Stand-in for Umeng social's SHARE_MEDIA (com.umeng.socialize.bean.SHARE_MEDIA), which no registry serves:
 * the share platforms the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ,
    SINA,
    QZONE
}
