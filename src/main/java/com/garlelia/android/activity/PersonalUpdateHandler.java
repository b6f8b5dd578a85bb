/*
 * Redraws the profile items on message 10, which PersonalUpdateProfileCallback sends after a
 * successful profile load.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

class PersonalUpdateHandler extends Handler {

    final PersonalUpdateActivity activity;

    PersonalUpdateHandler(PersonalUpdateActivity personalUpdateActivity) {
        this.activity = personalUpdateActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                // Relies on profileInfo already being stored on the activity.
                activity.refreshProfileItems();
                break;
        }
    }
}
