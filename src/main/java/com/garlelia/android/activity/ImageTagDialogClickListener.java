/*
 * Closes the currency dialog on a click from any of its views.
 */
package com.garlelia.android.activity;

import android.view.View;

import com.garlelia.android.R;

class ImageTagDialogClickListener implements View.OnClickListener {

    final ImageTagActivity activity;

    ImageTagDialogClickListener(ImageTagActivity imageTagActivity) {
        this.activity = imageTagActivity;
    }

    @Override
    public void onClick(View v) {
        // wheel_dialog_ok has no action of its own, so every click ends at the dismiss below.
        switch (v.getId()) {
            case R.id.wheel_dialog_ok:
                break;
        }
        // The null check covers clicks that arrive when no dialog was created.
        if (activity.currencyDialog != null) activity.currencyDialog.dismiss();
    }
}
