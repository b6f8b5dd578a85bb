/*
 * Turns OkHttp's asynchronous callback into HttpCallback, reporting non-success status codes as
 * errors and successful bodies as strings.
 */
package com.garlelia.netapi;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class OkCallbackAdapter implements Callback {
    final HttpClient client;
    final HttpCallback callback;

    OkCallbackAdapter(HttpClient client, HttpCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        if (callback != null) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        boolean success = response.isSuccessful();
        // isSuccessful is false outside 200–299. Such responses become an IOException whose
        // message includes the response description, and callers see it through onError.
        if (!success) {
            onFailure(call, new IOException("Unexpected code " + response));
            return;
        }

        // string() reads the whole body into memory before it is handed over.
        String body = response.body().string();
        if (callback != null) {
            callback.onSuccess(body);
        }
    }
}
