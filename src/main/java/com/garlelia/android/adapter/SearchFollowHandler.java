package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;

class SearchFollowHandler extends Handler {

    final FriendSearchAdapter adapter;

    SearchFollowHandler(FriendSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        int position;
        switch (msg.what) {
            case 701:
                position = Integer.parseInt(msg.obj.toString());
                adapter.searchUsers.get(position).setFollow(true);
                adapter.notifyDataSetChanged();
                break;
            case 801:
                position = Integer.parseInt(msg.obj.toString());
                adapter.searchUsers.get(position).setFollow(false);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
