/*
 * Hands an update package URL to the system DownloadManager, which downloads it in the background
 * with the app's name as the title.
 */
package com.garlelia.android.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.garlelia.android.R;

/**
 * 用系统的下载管理下载新版本安装包
 */
public class UpdateDownloader {

    public static void download(Context context, String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(context.getString(R.string.app_name));
        // Marks the file as an Android package; the notification stays visible after the download
        // completes.
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        manager.enqueue(request);
    }
}
