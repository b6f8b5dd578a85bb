/*
 * Dispatches the share list load results: code 9 ends the refresh state and code 10 hands the new
 * page to onRefreshCompleted.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

class PersonalShareListHandler extends Handler {

    final PersonalShareListActivity activity;

    PersonalShareListHandler(PersonalShareListActivity personalShareListActivity) {
        this.activity = personalShareListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9:
                // Code 9 has no page, so only the refresh indicator is stopped.
                activity.finishRefresh();
                break;
            case 10:
                activity.onRefreshCompleted();
                break;
        }
    }

}
