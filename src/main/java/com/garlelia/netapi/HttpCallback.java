/*
 * Receives the outcome of an asynchronous request: the response body text on success, or an error
 * message.
 */
package com.garlelia.netapi;

public interface HttpCallback {
    void onSuccess(Object body);
    void onError(String err);
}
