/*
 * Forwards a tap on a user row in FriendRecommendAdapter to its TagUserClickListener with the
 * stored user. The listener is read when the tap happens, and the call is skipped when none is
 * set.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.TagUserVO;

class UserClickHandler implements View.OnClickListener {

    final FriendRecommendAdapter adapter;
    final TagUserVO user;

    UserClickHandler(FriendRecommendAdapter adapter, TagUserVO user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (adapter.userClickListener != null) {
            adapter.userClickListener.onUserClick(user);
        }
    }
}
