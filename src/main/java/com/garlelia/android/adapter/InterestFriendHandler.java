package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;

class InterestFriendHandler extends Handler {

    final InterestFriendAdapter adapter;

    InterestFriendHandler(InterestFriendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        int position;
        switch (msg.what) {
            case 701: {
                position = Integer.parseInt(msg.obj.toString());
                adapter.users.get(position).setFollow(true);
                adapter.notifyDataSetChanged();
                break;
            }
            case 801: {
                position = Integer.parseInt(msg.obj.toString());
                adapter.users.get(position).setFollow(false);
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }
}
