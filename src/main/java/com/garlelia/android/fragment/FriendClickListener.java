/*
 * Sends clicks from the friend screen to the fragment according to the clicked view's id. The
 * search row opens friend search, the find-more text opens the profile, and clicks on any other
 * view are ignored.
 */
package com.garlelia.android.fragment;

import android.view.View;

import com.garlelia.android.R;

class FriendClickListener implements View.OnClickListener {

    final FriendFragment friendFragment;

    FriendClickListener(FriendFragment friendFragment) {
        this.friendFragment = friendFragment;
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen from the clicked view's id, so one instance can be attached to
        // several views.
        switch (v.getId()) {
            case R.id.layout_search_friend:
                friendFragment.openFriendSearch();
                break;
            case R.id.tv_find_more:
                friendFragment.openProfile();
                break;
            default:
                break;
        }

    }
}
