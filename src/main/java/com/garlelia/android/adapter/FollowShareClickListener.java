/*
 * Click handler for a row's follow button. It sends users who are not logged in to the login
 * screen; for others it starts a follow request through FollowApi, and the result comes back to
 * the adapter's uiHandler.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.api.FollowApi;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.RecommendVO;

class FollowShareClickListener implements View.OnClickListener {

    final HomepageListAdapter2 adapter;
    final RecommendVO recommend;
    final int position;

    FollowShareClickListener(HomepageListAdapter2 adapter, RecommendVO recommend, int position) {
        this.adapter = adapter;
        this.recommend = recommend;
        this.position = position;
    }

    @Override
    public void onClick(View v)  {
        if (PrefsHelper.getUid() <= 0) {
            LoginActivity.launch(adapter.context);
        } else {
            // A "recommend" item that wraps a share follows the share's author rather than the
            // item's own user.
            if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
                // The position travels with the request, and HomepageHandler's MSG_FOLLOW_SUCCESS
                // case uses it to find the row to mark as followed; true asks for a follow.
                FollowApi.follow(adapter.uiHandler, recommend.getShare().getUser().getUid(), true, position);
            } else {
                FollowApi.follow(adapter.uiHandler, recommend.getUser().getUid(), true, position);
            }
        }

    }
}
