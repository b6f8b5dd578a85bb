/*
 * Shows a fixed toast. ImageDownloadThread posts it to a view so that it runs on the UI thread.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.ToastHelper;

class DownloadSuccessToast implements Runnable{

    final ImageDownloadThread thread;

    DownloadSuccessToast(ImageDownloadThread threadRef) {
        thread = threadRef;
    }

    @Override
    public void run() {
        ToastHelper.showCustomToast("图片下载成功");
    }
}
