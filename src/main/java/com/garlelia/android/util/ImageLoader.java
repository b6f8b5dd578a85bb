/*
 * Singleton wrapping Glide for image display and cache clearing. The display methods differ in
 * whether the address is prefixed with ApiConfig.baseUrl, and in their scaling, animation, error
 * image and thumbnail options. clearCache clears the disk cache on a CacheClearThread, which later
 * sends MSG_CACHE_CLEARED to the handler. It clears the memory cache on the calling thread, which
 * Glide requires to be the main thread.
 */
package com.garlelia.android.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.garlelia.android.view.CircleTransform;
import com.garlelia.netapi.ApiConfig;

public class ImageLoader {
    /** 图片缓存清理完成 */
    public static final int MSG_CACHE_CLEARED = 10;
    /** Singleton */
    private static ImageLoader instance = null;

    /** 实例化 */
    public static ImageLoader getInstance() {
        // Created lazily on the first call, without locking.
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /** 私有构造函数 */
    private ImageLoader() {}

    /**
     * 清除所有图片缓存
     */
    public void clearCache(Context context, Handler handler) {
        // 在子线程中清理硬盘缓存
        new CacheClearThread(this, context, handler).start();

        // 清理内存缓存
        Glide.get(context).clearMemory();
    }

    /**
     * 显示指定URL处的图片
     *
     * @param url
     * @param defaultId
     * @param imageView
     */
    public void displayImage(Context context, String url, int defaultId, int errorId, ImageView imageView) {
        // The url is used as given, without animation, and scaled to fit inside the view.
        DrawableRequestBuilder<String> load = Glide.with(context)
                .load(url)
                .dontAnimate().placeholder(defaultId)
                .fitCenter();

        // The builder is changed in place; an errorId of 0 or below sets no error image.
        if (errorId > 0) load.error(errorId);

        load.into(imageView);
    }

    /**
     * 显示指定URL处的图片
     *
     * @param url
     * @param defaultId
     * @param errorId
     */
    public void displayUrl(Context context, String url, int defaultId, int errorId, ImageView imageView) {
        // url is a path joined to ApiConfig.baseUrl, and trim strips spaces at either end of the
        // joined string.
        displayImage(context, (ApiConfig.baseUrl + url).trim(), defaultId, errorId, imageView);
    }

    /**
     * 显示指定URL处的图片
     * @param context
     * @param url
     * @param defaultId
     * @param errorId
     * @param imageView
     */
    public void displayUrlCropped(Context context, String url, int defaultId, int errorId, ImageView imageView) {
        String fullUrl = (ApiConfig.baseUrl + url).trim();
        // Fills the view with centerCrop and keeps Glide's default cross-fade, since dontAnimate
        // is not called.
        DrawableRequestBuilder<String> load = Glide.with(context)
                .load(fullUrl)
                .placeholder(defaultId)
                .centerCrop();

        if (errorId > 0) load.error(errorId);

        load.into(imageView);
    }

    /**
     * 显示指定URL处的图片
     * @param context
     * @param url
     * @param defaultId
     * @param errorId
     * @param imageView
     */
    public void displayUrlDefault(Context context, String url, int defaultId, int errorId, ImageView imageView) {
        String fullUrl = (ApiConfig.baseUrl + url).trim();
        // Same as displayUrlCropped, with animation turned off.
        DrawableRequestBuilder<String> load = Glide.with(context)
                .load(fullUrl)
                .dontAnimate()
                .placeholder(defaultId)
                .centerCrop();
        if (errorId > 0) {
            load.error(errorId);
        }

        load.into(imageView);
    }

    /**
     * 显示指定URL处的图片，并使用 CircleTransform 变换
     */
    public void displayUrlTransformed(Context context, String url, int defaultId, int errorId, ImageView imageView) {
        // Unlike the other methods, the address is not trimmed and the error image is set even for
        // an errorId of 0; CircleTransform makes the image circular.
        Glide.with(context)
                .load(ApiConfig.baseUrl + url)
                .placeholder(defaultId)
                .centerCrop()
                .error(errorId)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(context)})
                .into(imageView);
    }

    /**
     * 显示指定Uri处的图片
     */
    public void displayUri(Context context, Uri uri, ImageView imageView) {
        // thumbnail(0.1f) first shows a tenth-size copy while the full image loads, cropped to
        // fill the view.
        Glide.
                with(context)
                .load(uri)
                .centerCrop()
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * 显示指定Uri处的图片
     */
    public void displayUriThumbnail(Context context, Uri uri, ImageView imageView) {
        // Like displayUri, but with a fifth-size thumbnail and no crop requested.
        Glide
                .with(context)
                .load(uri)
                .thumbnail(0.2f)
                .into(imageView);
    }

}
