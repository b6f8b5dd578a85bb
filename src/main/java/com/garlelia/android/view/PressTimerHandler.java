/*
 * Main-thread half of a press timer for PictureFrameLayout. Message 0 resets the shared counter
 * and flags, sets adjusting and calls startTimer. Message 1 clears adjusting and classifies the
 * press by how many 200 ms ticks PressTimerThread counted.
 */
package com.garlelia.android.view;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.util.Logger;
import com.garlelia.android.util.ToastHelper;

class PressTimerHandler extends Handler {
    final PictureFrameLayout frameLayout;

    PressTimerHandler(PictureFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            frameLayout.counter = 0;
            frameLayout.leftVisible = true;
            frameLayout.layoutEnabled = true;
            frameLayout.adjusting = true;
            frameLayout.startTimer();
        } else if (msg.what == 1) {
            frameLayout.adjusting = false;
            // Two or more ticks (about 400 ms) with layoutEnabled set count as a hold: the counter
            // is reset and leftVisible is cleared.
            if (frameLayout.counter >= 2 && frameLayout.layoutEnabled) {
                ToastHelper.showCustomToast("time2222222:" + frameLayout.counter);
                frameLayout.counter = 0;
                frameLayout.leftVisible = false;
            } else if (frameLayout.counter > 1 || !frameLayout.leftVisible) {
                frameLayout.counter = 0;
            } else {
                // Fewer than two ticks with leftVisible still set is treated as a plain click.
                Logger.debug("onclick", "onclick=-------------");
                ToastHelper.showCustomToast("conclick");
            }
        }
    }
}
