/*
 * Builds POST form requests for the two home feed pages and queues them on the shared HttpClient;
 * the callback runs when the response arrives.
 */
package com.garlelia.android.api;

import com.garlelia.netapi.ApiConfig;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.netapi.HttpClient;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 首页的心得流，答复为 NewHomepageRichVOInfo
 */
public class HomeFeedApi extends ApiConfig {

    /**
     * 登录用户的首页：关注的人和标签的最新心得
     */
    public static void newstHomepageShareList(int start, int size, HttpCallback callback) {
        // start and size are sent as decimal strings in form fields, for example start 20 and size
        // 10.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/homepage/newest.do")
                .post(formBuilder.build())
                .build();
        // enqueue is asynchronous, so this method returns before any response has arrived.
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 未登录时的首页：公开的最新心得
     */
    public static void getNotLoginHomepage(int start, int size, HttpCallback callback) {
        // The request is the same as the logged-in feed's; only the path differs.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/homepage/notLogin.do")
                .post(formBuilder.build())
                .build();
        // The result reaches the caller only through the callback.
        HttpClient.getInstance().enqueue(request, callback);
    }
}
