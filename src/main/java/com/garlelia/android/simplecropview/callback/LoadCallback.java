/*
 * Callback contract that reports a finished load or a failure, with no payload either way.
 */
package com.garlelia.android.simplecropview.callback;

public interface LoadCallback extends Callback {
    void onSuccess();

    @Override
    void onError();
}
