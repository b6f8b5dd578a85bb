/*
 * Forwards follow-button clicks to onFollowClick, which chooses the add or delete collect request
 * from the following flag.
 */
package com.garlelia.android.activity;

import android.view.View;

/**
 * 关注/取消关注话题
 */
class TagsTestFollowClickListener implements View.OnClickListener {
    final TagsTestActivity activity;

    TagsTestFollowClickListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onFollowClick();
    }
}
