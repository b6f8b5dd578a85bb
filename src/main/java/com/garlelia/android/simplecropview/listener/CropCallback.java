package com.garlelia.android.simplecropview.listener;

import android.graphics.Bitmap;

public interface CropCallback extends LoadCallback {
    void onSuccess(Bitmap cropped);

    @Override
    void onFailure();
}
