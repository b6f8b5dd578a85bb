/*
 * Toggles the follow state of a recommended user when the follow button is tapped. It sends a
 * request through FollowApi with the adapter's FollowHandler, the user's id and the user's data
 * index, so the reply can update the matching entry in FriendRecommendAdapter.users.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.vo.TagUserVO;

class FollowClickHandler implements View.OnClickListener {

    final FriendRecommendAdapter adapter;
    final TagUserVO user;
    final int position;

    FollowClickHandler(FriendRecommendAdapter adapter, TagUserVO user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null follow flag counts as not followed, so the tap sends true (follow). Only an
        // explicit true sends false (unfollow).
        if (user.getFollow() != null && user.getFollow()) {
            FollowApi.follow(adapter.handler, user.getUid(), false, position);
        } else {
            FollowApi.follow(adapter.handler, user.getUid(), true, position);
        }
    }
}
