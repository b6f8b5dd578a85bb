/*
 * One listener per recommended user. A click asks the owning layout to follow that user, passing
 * both the uid and the RecommendUserVO the listener was created with.
 */
package com.garlelia.android.view;

import android.view.View;

import com.garlelia.vo.RecommendUserVO;

/**
 * 钟意的人：点击关注
 */
class UserMoreClickListener implements View.OnClickListener {

    final HorizontalLinearLayout layout;
    final RecommendUserVO user;

    UserMoreClickListener(HorizontalLinearLayout layout, RecommendUserVO user) {
        this.layout = layout;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        layout.followUser(user.getUid(), user);
    }
}
