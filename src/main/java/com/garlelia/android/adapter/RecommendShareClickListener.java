/*
 * Click handler for a row's share button: a user without a positive stored uid is sent to the
 * login screen, and any other user has the adapter send a share message for this recommendation.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.RecommendVO;

class RecommendShareClickListener implements View.OnClickListener {
    final HomepageListAdapter2 adapter;
    final RecommendVO recommend;

    RecommendShareClickListener(HomepageListAdapter2 adapter, RecommendVO recommend) {
        this.adapter = adapter;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View v) {
        // A uid of zero or less is treated as not logged in.
        if (PrefsHelper.getUid() <= 0) {
            LoginActivity.launch(adapter.context);
        } else {
            adapter.sendShareMessage(recommend);
        }
    }
}
