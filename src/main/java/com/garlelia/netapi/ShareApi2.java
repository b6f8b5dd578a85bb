package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class ShareApi2 extends ApiConfig {

    /**
     * 发现页的热门心得
     */
    public static void getHotShares(int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/share/hot.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue2(request, callback);
    }

    /**
     * 更多热门心得
     */
    public static void getHotShareList(int start, int size, HttpCallback callback) {
        getHotShares(start, size, callback);
    }

    public static void getUserShares(long uid, int start, int size, HttpCallback callback) {
        ShareApi.listShares(uid, start, size, callback);
    }

    public static void addFavorite(String share_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/favorite/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue2(request, callback);
    }

    public static void removeFavorite(String share_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/favorite/delete.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue2(request, callback);
    }

    /**
     * 收藏心得
     */
    public static void addCollect(String share_id, HttpCallback callback) {
        addFavorite(share_id, callback);
    }

    /**
     * 自己收藏的心得
     */
    public static void listFavorites(int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/favorite/list.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue2(request, callback);
    }
}
