package com.garlelia.android.simplecropview.listener;

public interface CropStateListener extends LoadCallback {
    void onSuccess();

    @Override
    void onFailure();
}
