/*
 * Click handler that toggles following for one user in InterestFriendAdapter. It sends an unfollow
 * or a follow through FollowApi to the adapter's handler and tags the request with the row
 * position.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.vo.TagUserVO;

class InterestFriendFollowClickListener implements View.OnClickListener {

    final InterestFriendAdapter adapter;
    final TagUserVO user;
    final int position;

    InterestFriendFollowClickListener(InterestFriendAdapter adapter, TagUserVO user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null follow flag counts as not followed, so clicking such a user sends a follow
        // (true).
        if (user.getFollow() != null && user.getFollow()) {
            FollowApi.follow(adapter.handler, user.getUid(), false, position);
        } else {
            FollowApi.follow(adapter.handler, user.getUid(), true, position);
        }
    }
}
