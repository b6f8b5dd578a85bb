package com.garlelia.android.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.m;
import com.garlelia.android.view.CircleTransform;
import com.garlelia.netapi.ApiConfig;

public class ImageLoader {
    /** 图片缓存清理完成 */
    public static final int MSG_CACHE_CLEARED = 10;
    /** Singleton */
    private static ImageLoader instance = null;

    /** 实例化 */
    public static ImageLoader getInstance() {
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
        m.b(context).k();
    }

    /**
     * 显示指定URL处的图片
     *
     * @param url
     * @param defaultId
     * @param imageView
     */
    public void displayImage(Context context, String url, int defaultId, int width, ImageView imageView) {
        f_2<String> load = m.c(context)
                .a(url)
                .d().d(defaultId)
                .f();

        if (width > 0) load.j(width);

        load.a(imageView);
    }

    /**
     * 显示指定URL处的图片
     *
     * @param url
     * @param defaultId
     * @param width
     */
    public void displayUrl(Context context, String url, int defaultId, int width, ImageView imageView) {
        displayImage(context, (ApiConfig.baseUrl + url).trim(), defaultId, width, imageView);
    }

    /**
     * 显示指定URL处的图片
     * @param context
     * @param url
     * @param defaultId
     * @param width
     * @param imageView
     */
    public void displayUrlCropped(Context context, String url, int defaultId, int width, ImageView imageView) {
        String fullUrl = (ApiConfig.baseUrl + url).trim();
        f_2<String> load = m.c(context)
                .a(fullUrl)
                .d(defaultId)
                .g();

        if (width > 0) load.j(width);

        load.a(imageView);
    }

    /**
     * 显示指定URL处的图片
     * @param context
     * @param url
     * @param defaultId
     * @param width
     * @param imageView
     */
    public void displayUrlDefault(Context context, String url, int defaultId, int width, ImageView imageView) {
        String fullUrl = (ApiConfig.baseUrl + url).trim();
        f_2<String> load = m.c(context)
                .a(fullUrl)
                .d()
                .d(defaultId)
                .g();
        if (width > 0) {
            load.j(width);
        }

        load.a(imageView);
    }

    /**
     * 显示指定URL处的图片，并使用 CircleTransform 变换
     */
    public void displayUrlTransformed(Context context, String url, int defaultId, int width, ImageView imageView) {
        m.c(context)
                .a(ApiConfig.baseUrl + url)
                .d(defaultId)
                .g()
                .j(width)
                .a(new com.bumptech.glide.load.resource.bitmap.e[]{new CircleTransform(context)})
                .a(imageView);
    }

    /**
     * 显示指定Uri处的图片
     */
    public void displayUri(Context context, Uri uri, ImageView imageView) {
        m.
                c(context)
                .a(uri)
                .g()
                .a(0.1f)
                .a(imageView);
    }

    /**
     * 显示指定Uri处的图片
     */
    public void displayUriThumbnail(Context context, Uri uri, ImageView imageView) {
        m
                .c(context)
                .a(uri)
                .a(0.2f)
                .a(imageView);
    }

}
