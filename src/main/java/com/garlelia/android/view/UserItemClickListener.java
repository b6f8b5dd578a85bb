/*
 * Click listener for one recommended user. It opens PersonalInfoActivity from the layout's context
 * with the user's uid under the extra key UID; the user is fixed when the listener is created.
 */
package com.garlelia.android.view;

import android.content.Intent;
import android.view.View;

import com.garlelia.android.activity.PersonalInfoActivity;
import com.garlelia.vo.RecommendUserVO;

/**
 * 钟意的人：点击查看用户
 */
class UserItemClickListener implements View.OnClickListener {

    final HorizontalLinearLayout layout;
    final RecommendUserVO user;

    UserItemClickListener(HorizontalLinearLayout layout, RecommendUserVO user) {
        this.layout = layout;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(layout.context, PersonalInfoActivity.class);
        intent.putExtra("UID", user.getUid());
        layout.context.startActivity(intent);
    }
}
