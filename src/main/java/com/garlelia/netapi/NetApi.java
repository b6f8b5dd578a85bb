package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class NetApi extends ApiConfig {

    public static void deleteShare(String share_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/share/delete.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue2(request, callback);
    }
}
