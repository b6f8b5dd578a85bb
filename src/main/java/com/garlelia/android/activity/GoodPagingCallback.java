/*
 * Parses a liked-items page reply into UserListActivity.goodPaging and posts code 10 on a
 * "success" status, so UserListMessageHandler ends loading and calls onListLoaded. A network error
 * posts 9, and any other status posts nothing.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.paging.GoodVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class GoodPagingCallback implements HttpCallback {
    final UserListActivity activity;

    GoodPagingCallback(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {

        // The field is overwritten on each reply, including failed parses that leave it null.
        activity.goodPaging = GsonProvider.getGson().fromJson(response.toString(), GoodVOPagingInfo.class);
        if (activity.goodPaging != null && activity.goodPaging.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(10);
        }

    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(9);
    }
}
