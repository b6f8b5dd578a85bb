/*
 * Parses the response into the activity's knownUsers. It posts 10 to the handler on a "success"
 * status, and 9 on a null parse, any other status, or an error. Calling "success".equals avoids an
 * exception when the status is null.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.UserCardVoListInfo;
import com.garlelia.netapi.HttpCallback;

/**
 * 另一个用户的共同关注：一次返回全部
 */
class KnownUserListCallback implements HttpCallback {
    final UserListActivity activity;

    KnownUserListCallback(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.knownUsers = GsonProvider.getGson().fromJson(response.toString(), UserCardVoListInfo.class);
        if (activity.knownUsers != null && "success".equals(activity.knownUsers.getStatus())) {
            activity.handler.sendEmptyMessage(10);
        } else {
            activity.handler.sendEmptyMessage(9);
        }
    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(9);
    }
}
