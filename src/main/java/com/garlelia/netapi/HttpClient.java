/*
 * Holds one process-wide OkHttpClient, configured in a static block, and a lazily created
 * singleton. The singleton's enqueue submits requests asynchronously and adapts OkHttp callbacks
 * to HttpCallback.
 */
package com.garlelia.netapi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClient {

    private static HttpClient instance;
    /**
     * Each newBuilder().build() step copies the previous settings. The chained reassignments
     * therefore end with all three 10-second timeouts and connection retry on one client.
     */
    public static OkHttpClient httpClient = new OkHttpClient();
    static {
    	httpClient = httpClient.newBuilder().connectTimeout(10L, TimeUnit.SECONDS).build();
    	httpClient = httpClient.newBuilder().readTimeout(10L, TimeUnit.SECONDS).build();
    	httpClient = httpClient.newBuilder().writeTimeout(10L, TimeUnit.SECONDS).build();
    	httpClient = httpClient.newBuilder().retryOnConnectionFailure(true).build();
    }

    public static OkHttpClient getClient() {
        return httpClient;
    }

    /**
     * Replacing the client affects only requests enqueued after this call, because enqueue reads
     * the static field each time.
     */
    public static void setClient(OkHttpClient client) {
        httpClient = client;
    }

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }

        return instance;
    }

    private void setup() {

    }

    public void enqueue(Request request, final HttpCallback callback) {
        try {
            httpClient.newCall(request).enqueue(new OkCallbackAdapter(this, callback));
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onError(ex.getMessage());
        }
    }

}
