/*
 * Turns navigation messages from the home fragment into activity launches, chosen by message.what.
 */
package com.garlelia.android.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garlelia.android.activity.CheckActivity;
import com.garlelia.android.activity.CommendActivity;
import com.garlelia.android.activity.RecommendActivity;

class HomeNavHandler extends Handler {
    final HomeFragment fragment;

    HomeNavHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        Intent intent = new Intent();
        switch (message.what) {
            // What 1 and 2 copy the message's data Bundle into the intent as extras and open the
            // recommend or the commend screen.
            case 1:
                intent = new Intent();
                intent.putExtras(message.getData());
                intent.setClass(this.fragment.getContext(), RecommendActivity.class);
                this.fragment.startActivity(intent);
                break;
            case 2:
                intent = new Intent();
                intent.putExtras(message.getData());
                intent.setClass(this.fragment.getContext(), CommendActivity.class);
                this.fragment.startActivity(intent);
                break;
            case 3:
                // What 3 takes the share id from message.obj and falls back to an empty string
                // when obj is null, so CheckActivity always gets a share_id extra.
                String shareId = "";
                if (message.obj != null) {
                    shareId = message.obj.toString();
                }
                intent.putExtra("share_id", shareId);
                intent.setClass(this.fragment.getContext(), CheckActivity.class);
                this.fragment.startActivity(intent);
                break;
            // Any other what value starts nothing.
            default:
                break;
        }
        super.handleMessage(message);
    }
}
