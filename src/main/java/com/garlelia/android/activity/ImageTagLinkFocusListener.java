/*
 * Checks the product link field when it loses focus, and clears it with a toast when the text is
 * not a valid URL.
 */
package com.garlelia.android.activity;

import android.view.View;

import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.ToastHelper;

class ImageTagLinkFocusListener implements View.OnFocusChangeListener {

    final ImageTagActivity activity;

    ImageTagLinkFocusListener(ImageTagActivity imageTagActivity) {
        this.activity = imageTagActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing, so the check runs only once editing ends.
        if (!hasFocus) {
            if (!ClipboardHelper.isValidUrl(activity.et_good_link.getText().toString())) {
                ToastHelper.showCustomToast("链接无效");
                // Clearing the field means an invalid link never stays in it after focus leaves.
                activity.et_good_link.setText("");
            }
        }
    }
}
