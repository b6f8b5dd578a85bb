/*
 * Sends fan and follow requests about a user identified by a long uid. Each method posts a form
 * whose uid field is the decimal text of that id, queues it on the shared HttpClient and returns
 * at once. The reply reaches the caller only through HttpCallback.onSuccess or onError. The list
 * methods add start and size, and remarkFollow adds a remark string.
 */
package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class FollowApi extends ApiConfig {

    /**
     * Sends uid, start and size, with no bounds checks. For uid 42, start 0 and size 20 the form
     * carries "42", "0" and "20".
     */
    public static void listFans(long uid, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/fans/list.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Builds a form with a single field. addFollow, deleteFollow, checkFan and checkFollow build
     * the same shape against different paths.
     */
    public static void deleteFan(long uid, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        Request request = new Request.Builder()
                .url(baseUrl + "/fans/delete.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * The reply body reaches the callback as the response text, so interpreting it is left to the
     * caller.
     */
    public static void checkFan(long uid, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        Request request = new Request.Builder()
                .url(baseUrl + "/fans/exist.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Uses the same fields as listFans, aimed at the follow list path.
     */
    public static void listFollows(long uid, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/follow/list.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void addFollow(long uid, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        Request request = new Request.Builder()
                .url(baseUrl + "/follow/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void deleteFollow(long uid, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        Request request = new Request.Builder()
                .url(baseUrl + "/follow/delete.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void checkFollow(long uid, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        Request request = new Request.Builder()
                .url(baseUrl + "/follow/exist.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Sends remark unchanged next to the uid, so an empty string goes out as an empty field.
     */
    public static void remarkFollow(long uid, String remark, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        formBuilder.add("remark", remark);
        Request request = new Request.Builder()
                .url(baseUrl + "/follow/remark.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
