/*
 * Back-icon listener that passes each click to onBackClick, which finishes the user list screen.
 */
package com.garlelia.android.activity;

import android.view.View;

class UserListBackClickListener implements View.OnClickListener {
    final UserListActivity activity;

    UserListBackClickListener(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
