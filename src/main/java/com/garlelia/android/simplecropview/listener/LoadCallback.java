package com.garlelia.android.simplecropview.listener;

public interface LoadCallback {
    void onFailure();
}
