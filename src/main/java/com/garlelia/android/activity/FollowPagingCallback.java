/*
 * Parses a follow page reply into UserListActivity.followPaging and posts code 10 on a "success"
 * status, so UserListMessageHandler ends loading and calls onListLoaded. A network error posts 9,
 * and any other status posts nothing.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.paging.FollowVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class FollowPagingCallback implements HttpCallback {
    final UserListActivity activity;

    FollowPagingCallback(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {

        // The handler reads this field once code 10 arrives, since the message itself carries no
        // data.
        activity.followPaging = GsonProvider.getGson().fromJson(response.toString(), FollowVOPagingInfo.class);
        if (activity.followPaging != null && activity.followPaging.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(10);
        }

    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(9);
    }
}
