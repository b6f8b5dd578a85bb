/*
 * Opens PersonalInfoActivity for a user tapped in the list, whatever list function is shown.
 */
package com.garlelia.android.activity;

import android.content.Intent;

import com.garlelia.android.adapter.UserListAdapter;
import com.garlelia.vo.IUserInfo;

/**
 * 点击用户，查看用户
 */
class UserListUserClickListener implements UserListAdapter.UserClickCallback {
    final UserListActivity activity;

    UserListUserClickListener(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserClick(int position, IUserInfo info) {
        Intent intent = new Intent();
        intent.setClass(activity, PersonalInfoActivity.class);
        // Only the uid is passed, under the "UID" extra key, the same key UserListActivity reads
        // on launch.
        intent.putExtra("UID", info.getUid());
        activity.startActivity(intent);
    }
}
