/*
 * Saves a gallery image to the app folder on a background thread. Glide fetches the file into its
 * cache, and the file is then copied under AppConstants.APP_DIR with a generated name. The media
 * scanner is notified, and a toast is posted back to the UI thread through the image view.
 * Exceptions are only printed.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.garlelia.android.config.AppConstants;
import com.garlelia.android.util.FileUtils;
import com.garlelia.android.util.ImageHelper;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.netapi.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

class ImageDownloadThread extends Thread {

    final PictureGalleryActivity activity;
    final String imageUrl;
    final ImageView imageView;

    ImageDownloadThread(PictureGalleryActivity activityRef, String imageUrl, ImageView imageView) {
        activity = activityRef;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        super.run();
        try {

            File file = null;
            // isUri decides whether imageUrl is taken as an already-encoded URI path or appended
            // to ApiConfig.baseUrl.
            if (activity.isUri) {
                Uri uri = new Uri.Builder().appendEncodedPath(imageUrl).build();
                // get() blocks until Glide has the file, which is why this work runs on its own
                // thread. The requested size is the screen width by the view's current height.
                file = com.bumptech.glide.Glide.with(GrassApplication.getAppContext()).load(uri)
                        .downloadOnly(ScreenUtils.getScreenWidth(GrassApplication.getAppContext()), imageView.getHeight()).get();
            } else {
                file = com.bumptech.glide.Glide.with(GrassApplication.getAppContext()).load(ApiConfig.baseUrl + imageUrl)
                        .downloadOnly(ScreenUtils.getScreenWidth(GrassApplication.getAppContext()), imageView.getHeight()).get();
            }
            String destFileName = AppConstants.APP_DIR + File.separator + ImageHelper.generateImageFileName();
            File destFile = new File(destFileName);
            // The parent directory is created first because createNewFile throws IOException when
            // the directory is missing.
            destFile.getParentFile().mkdirs();
            destFile.createNewFile();
            FileUtils.copyFile(file, destFile);
            Uri uri = Uri.fromFile(destFile);
            // KitKat and later get a scan request for this single file. Older releases are sent
            // ACTION_MEDIA_MOUNTED with the file's URI instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                GrassApplication.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } else {
                GrassApplication.getAppContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
            }

            if (imageView != null) {
                imageView.post(new DownloadSuccessToast(this));
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
