/*
 * Sends one form POST to /recommend/add.do carrying share_id and content, and passes the caller's
 * callback to HttpClient.getInstance().
 */
package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class RecommendApi extends ApiConfig {

    /**
     * 推荐一条心得，附上推荐语
     */
    public static void recommend(String share_id, String content, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        formBuilder.add("content", content);
        Request request = new Request.Builder()
                .url(baseUrl + "/recommend/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
