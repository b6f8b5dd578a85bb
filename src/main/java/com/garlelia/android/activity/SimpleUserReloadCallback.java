package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.paging.SimpleUserVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class SimpleUserReloadCallback implements HttpCallback {
    final UserListActivity activity;

    SimpleUserReloadCallback(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {

        activity.eachFollowPaging = GsonProvider.getGson().fromJson(response.toString(), SimpleUserVOPagingInfo.class);
        if (activity.eachFollowPaging != null && activity.eachFollowPaging.getStatus().equals("success")) {
            activity.userList.clear();
            activity.handler.sendEmptyMessage(10);
        }

    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(9);
    }
}
