/*
 * Builds form-encoded POST requests for the account endpoints under the inherited baseUrl and
 * hands each one to HttpClient.getInstance() together with the caller's callback. The token is
 * held in a static field, so every caller shares it. setPassword attaches the token only when
 * setToken has stored a non-null value, so setToken must run first if the token is to be sent.
 */
package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class AccountApi extends ApiConfig {

    /**
     * Unset until setToken is called; calling setToken(null) stops setPassword from sending a
     * token field.
     */
    private static String token;

    public static void setToken(String token) {
        AccountApi.token = token;
    }

    public static void login(String passport, String password, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("passport", passport);
        formBuilder.add("password", password);
        Request request = new Request.Builder()
                .url(baseUrl + "/account/login.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void sendSecurityCode(String passport, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("passport", passport);
        Request request = new Request.Builder()
                .url(baseUrl + "/account/sendSecurityCode.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void setPassword(String password, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("password", password);
        if (token != null)
            formBuilder.add("token", token);
        Request request = new Request.Builder()
                .url(baseUrl + "/account/setPassword.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
