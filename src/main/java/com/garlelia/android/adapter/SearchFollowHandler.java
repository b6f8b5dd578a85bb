/*
 * Applies FollowApi results to FriendSearchAdapter. A follow or unfollow success sets the flag on
 * the searchUsers entry whose index is parsed from msg.obj, then refreshes the whole list. Failure
 * messages and any others fall to default and are ignored, so no toast is shown here.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.api.FollowApi;

class SearchFollowHandler extends Handler {

    final FriendSearchAdapter adapter;

    SearchFollowHandler(FriendSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        int position;
        switch (msg.what) {
            case FollowApi.MSG_FOLLOW_SUCCESS:
                position = Integer.parseInt(msg.obj.toString());
                adapter.searchUsers.get(position).setFollow(true);
                adapter.notifyDataSetChanged();
                break;
            case FollowApi.MSG_UNFOLLOW_SUCCESS:
                position = Integer.parseInt(msg.obj.toString());
                adapter.searchUsers.get(position).setFollow(false);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
