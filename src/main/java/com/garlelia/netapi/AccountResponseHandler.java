/*
 * Turns a raw response body into a single callback on the main thread. A JSON status of exactly
 * "success" posts onSuccess with the whole text; any other status, a parse failure or a transport
 * error from onError posts onFail instead.
 */
package com.garlelia.netapi;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 账户相关请求的回调：按返回的status分成成功和失败，在主线程回调
 */
public abstract class AccountResponseHandler implements HttpCallback {

    /**
     * This handler is bound to the main looper, so both abstract callbacks run on the main thread
     * whichever thread delivered the response.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract void onSuccess(String respondText);

    protected abstract void onFail(String strErrorMessage, String strErrorCode);

    @Override
    public void onSuccess(Object body) {
        final String respondText = body.toString();
        String status = null;
        String message = null;
        String code = null;
        try {
            JsonObject json = new JsonParser().parse(respondText).getAsJsonObject();
            status = getString(json, "status");
            message = getString(json, "message");
            code = getString(json, "code");
        } catch (RuntimeException e) {
            // A malformed body leaves status null, so it goes to onFail with the exception
            // message; any fields read before the exception keep their values.
            message = e.getMessage();
        }
        if ("success".equals(status)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(respondText);
                }
            });
        } else {
            // For example, {"status":"fail","code":"1001"} gives onFail(null, "1001"); when there
            // is no code, the status itself, here "fail", is passed as the error code.
            postFail(message, code != null ? code : status);
        }
    }

    @Override
    public void onError(String err) {
        postFail(err, null);
    }

    private void postFail(final String message, final String code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFail(message, code);
            }
        });
    }

    private static String getString(JsonObject json, String name) {
        JsonElement element = json.get(name);
        // A missing key or a JSON null gives null, and a number comes back as text, so a code of
        // 1001 reads as "1001".
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
