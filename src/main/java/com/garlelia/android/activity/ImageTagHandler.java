/*
 * Calls resolveCurrency on message 1, which ImageTagWheelListener posts after a wheel selection.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

class ImageTagHandler extends Handler {

    final ImageTagActivity activity;

    ImageTagHandler(ImageTagActivity imageTagActivity) {
        this.activity = imageTagActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The message's index and item are not read here. resolveCurrency relies on
                // currencyDesc, which the wheel listener set first.
                activity.resolveCurrency();
                break;
        }
    }

}
