/*
 * Submits complaints and feedback as POST forms through the shared HttpClient and reports the
 * outcome through HttpCallback.
 */
package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class ComplaintApi extends ApiConfig {

    /**
     * Uses the same path as addUserComplaint. The two requests differ only in carrying share_id
     * instead of uid.
     */
    public static void addShareComplaint(String share_id, String content, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        formBuilder.add("content", content);
        Request request = new Request.Builder()
                .url(baseUrl + "/complaint/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * uid is converted with String.valueOf, so 1001 goes out as "1001".
     */
    public static void addUserComplaint(long uid, String content, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        formBuilder.add("content", content);
        Request request = new Request.Builder()
                .url(baseUrl + "/complaint/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Carries only the content field and goes to a separate feedback path.
     */
    public static void addFeedback(String content, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("content", content);
        Request request = new Request.Builder()
                .url(baseUrl + "/feedback/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
