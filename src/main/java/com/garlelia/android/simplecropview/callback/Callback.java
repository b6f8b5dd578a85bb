/*
 * Minimal failure callback with a single no-argument onError hook, which SaveCallback extends.
 */
package com.garlelia.android.simplecropview.callback;

public interface Callback {
    void onError();
}
