package com.garlelia.android.simplecropview.listener;

import android.net.Uri;

public interface CropLoadCallback extends LoadCallback {
    void onSuccess(Uri uri);

    @Override
    void onFailure();
}
