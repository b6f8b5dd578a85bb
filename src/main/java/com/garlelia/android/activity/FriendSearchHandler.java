/*
 * Switches the friend search screen between the result list and the empty hint on message 1. It
 * reads userInfo and searchResults, which FriendSearchCallback set before sending the message.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class FriendSearchHandler extends Handler {

    final FriendSearchActivity activity;

    FriendSearchHandler(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Both checks go through userInfo.getData(), the same list the callback copied
                // into searchResults.
                if (activity.userInfo.getData() != null && activity.userInfo.getData().size() > 0) {
                    activity.layout_empty.setVisibility(View.GONE);
                    activity.listview_search.setVisibility(View.VISIBLE);
                    // The adapter receives the shared list itself, not a copy.
                    activity.searchAdapter.setSearchUsers(activity.searchResults);
                }
                else {
                    //显示无人名的提示
                    activity.layout_empty.setVisibility(View.VISIBLE);
                    activity.listview_search.setVisibility(View.GONE);
                }
                break;
        }
    }

}
