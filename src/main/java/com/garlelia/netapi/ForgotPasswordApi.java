/*
 * Posts three password-recovery forms, each resending passport. The second adds security_code, and
 * the third adds both security_code and password. Each is queued on the shared HttpClient and
 * reports through HttpCallback.
 */
package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class ForgotPasswordApi extends ApiConfig {

    public static void getSecurityCode(String passport, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("passport", passport);
        Request request = new Request.Builder()
                .url(baseUrl + "/forgot/getSecurityCode.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Sends the code together with passport, because this class keeps no state between calls.
     */
    public static void checkSecurityCode(String passport, String security_code, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("passport", passport);
        formBuilder.add("security_code", security_code);
        Request request = new Request.Builder()
                .url(baseUrl + "/forgot/checkSecurityCode.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * All three strings are passed through unchanged as form fields.
     */
    public static void resetPassword(String passport, String security_code, String password, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("passport", passport);
        formBuilder.add("security_code", security_code);
        formBuilder.add("password", password);
        Request request = new Request.Builder()
                .url(baseUrl + "/forgot/resetPassword.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
