/*
 * Stand-in for Umeng social's UMShareListener (com.umeng.socialize.UMShareListener), which no registry serves:
 * the result of a share.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
