/*
 * Callback contract that hands over a cropped Bitmap on success, or reports failure without
 * details.
 */
package com.garlelia.android.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);

    @Override
    void onError();
}
