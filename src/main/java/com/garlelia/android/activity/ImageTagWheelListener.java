/*
 * Forwards a currency wheel selection to the image tag activity through its handler as message 1.
 */
package com.garlelia.android.activity;

import android.os.Message;

import com.garlelia.android.view.WheelView;

class ImageTagWheelListener implements WheelView.OnWheelItemSelectedListener {

    final ImageTagActivity activity;

    ImageTagWheelListener(ImageTagActivity imageTagActivity) {
        this.activity = imageTagActivity;
    }

    @Override
    public void onItemSelected(int index, String item) {
        // currencyDesc is set synchronously, before the message is handled, so resolveCurrency
        // sees the new value.
        activity.currencyDesc = item;
        Message msg = new Message();
        msg.what = 1;
        // The index and item ride along in arg1 and obj.
        msg.arg1 = index;
        msg.obj = item;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onItemChanged(int index, String item) {
    }
}
