/*
 * Toggles following for a user in the search results. A tap sends FollowApi true (follow) when the
 * user is not followed and false (unfollow) otherwise, along with FriendSearchAdapter's handler
 * and the row position, so the reply can update that entry.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.vo.SearchUserVO;

class SearchFollowClickHandler implements View.OnClickListener {

    final FriendSearchAdapter adapter;
    final SearchUserVO user;
    final int position;

    SearchFollowClickHandler(FriendSearchAdapter adapter, SearchUserVO user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!user.isFollow()) {
            FollowApi.follow(adapter.handler, user.getUid(), true, position);
        } else {
            FollowApi.follow(adapter.handler, user.getUid(), false, position);
        }
    }
}
