/*
 * Holds fixed storage paths and share link prefixes that are used across the app.
 */
package com.garlelia.android.config;

import android.os.Environment;

import java.io.File;

public class AppConstants {

    // 拍照、下载图片保存的目录
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Grass";

    // 裁剪后的头像
    public static final String AVATAR_PATH = APP_DIR + File.separator + "avatar.jpg";

    // 分享出去的网页地址
    public static final String SHARE_URL_PREFIX = "http://www.garlelia.example/share/";

    public static final String INVENTORY_URL_PREFIX = "http://www.garlelia.example/inventory/";
}
