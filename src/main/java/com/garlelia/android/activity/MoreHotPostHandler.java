/*
 * Dispatches the hot post load results: code 9 ends the refresh state and code 10 hands the loaded
 * page to onDataLoaded.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

class MoreHotPostHandler extends Handler {

    final MoreHotPostActivity activity;

    MoreHotPostHandler(MoreHotPostActivity moreHotPostActivity) {
        this.activity = moreHotPostActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9:
                // Code 9 has no data, so the refresh indicator is simply stopped.
                activity.finishRefresh();
                break;
            case 10:
                activity.onDataLoaded();
                break;
        }
    }

}
