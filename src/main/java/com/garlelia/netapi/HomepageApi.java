/*
 * Fetches homepage and profile data. It sends uid as decimal text where a user is named and issues
 * GETs for the two calls with no user argument. Each request is queued on the shared HttpClient,
 * and replies arrive through HttpCallback.
 */
package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class HomepageApi extends ApiConfig {

    /**
     * Pages with start and size, so uid 5, start 10 and size 10 yield the fields "5", "10" and
     * "10".
     */
    public static void getHomepage(long uid, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/homepage/homepage.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Has no body, so it goes out as a GET. getFriends is built the same way.
     */
    public static void getMe(HttpCallback callback) {

        Request request = new Request.Builder()
                .url(baseUrl + "/homepage/me.do")
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void getProfile(long uid, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        Request request = new Request.Builder()
                .url(baseUrl + "/homepage/profile.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void getFriends(HttpCallback callback) {

        Request request = new Request.Builder()
                .url(baseUrl + "/homepage/friend.do")
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Posts only uid, with no start or size fields, unlike the known-user lists in the discovery
     * calls.
     */
    public static void listUserKnownUsers(long uid, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        Request request = new Request.Builder()
                .url(baseUrl + "/homepage/knowuser.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
