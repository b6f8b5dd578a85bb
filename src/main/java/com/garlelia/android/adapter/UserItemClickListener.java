/*
 * Row click handler for UserListAdapter. It passes the position and user captured at bind time to
 * the adapter's UserClickCallback, which is read at click time, and does nothing while none is
 * set.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.IUserInfo;

class UserItemClickListener implements View.OnClickListener {

    final UserListAdapter adapter;

    final int position;

    final IUserInfo user;

    UserItemClickListener(UserListAdapter adapter, int position, IUserInfo user) {
        this.adapter = adapter;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (adapter.userClickCallback != null) {
            adapter.userClickCallback.onUserClick(position, user);
        }
    }
}
