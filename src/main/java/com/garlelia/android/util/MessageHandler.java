/*
 * Calls RecommendListHelper's user list Callback for message code 1 and its tag list Callback for
 * code 2, reading those fields when the message is delivered. Other codes and unset listeners are
 * ignored.
 */
package com.garlelia.android.util;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

    final RecommendListHelper owner;

    MessageHandler(RecommendListHelper owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                if (owner.userListener != null) owner.userListener.onDone();
                break;

            case 2:
                if (owner.tagListener != null) owner.tagListener.onDone();
                break;

            default:
                break;
        }
    }

}
