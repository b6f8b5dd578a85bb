/*
 * Handles the codes from the four UserListActivity paging callbacks: code 10 ends the recycler
 * view's loading and calls onListLoaded to show the page they stored, and 9, a network error,
 * calls onLoadError.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

class UserListMessageHandler extends Handler {
    final UserListActivity activity;

    UserListMessageHandler(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                activity.recyclerView.finishLoading();
                activity.onListLoaded();
                break;

            case 9:
                activity.onLoadError();
                break;


            // Other codes are ignored.
            default:
                break;
        }
    }

}
