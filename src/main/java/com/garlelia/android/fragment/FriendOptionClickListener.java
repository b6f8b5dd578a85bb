/*
 * Starts an activity for a tapped row of the friend fragment's option list: row 0 opens contact
 * adding and row 1 opens ActivityKnowUser.
 */
package com.garlelia.android.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garlelia.android.activity.ActivityKnowUser;
import com.garlelia.android.activity.AddContactActivity;

/**
 * 功能选项点击监听器
 */
class FriendOptionClickListener implements AdapterView.OnItemClickListener {

    final FriendFragment fragment;

    FriendOptionClickListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Only positions 0 and 1 are handled; a tap on any other row builds an intent and starts
        // nothing.
        switch (position) {
            case 0:
                intent.setClass(fragment.getContext(), AddContactActivity.class);
                fragment.startActivity(intent);
                break;

            case 1:
                intent.setClass(fragment.getContext(), ActivityKnowUser.class);
                fragment.startActivity(intent);
                break;
        }
    }

}
