/*
 * Sends two form POSTs to endpoints under baseUrl, each handed with the caller's callback to
 * HttpClient.getInstance().
 */
package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class NotificationApi extends ApiConfig {

    /**
     * 检查是否有新版本
     * @param version 当前版本号
     */
    public static void checkVersion(String version, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // The version string is sent as it is given; nothing here compares it with anything.
        formBuilder.add("version", version);
        Request request = new Request.Builder()
                .url(baseUrl + "/version/check.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 拉取通知：评论、赞、推荐和新粉丝
     */
    public static void getNotices(long uid, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // The uid goes out as decimal text, so 42 becomes "42".
        formBuilder.add("uid", String.valueOf(uid));
        Request request = new Request.Builder()
                .url(baseUrl + "/notice/list.do")
                .post(formBuilder.build())
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }
}
