package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class TagApi extends ApiConfig {

    public static void followTag(String tag, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("tag", tag);
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/follow.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue2(request, callback);
    }
}
