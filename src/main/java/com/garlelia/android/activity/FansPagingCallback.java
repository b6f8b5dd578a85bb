/*
 * Parses a fans page reply into UserListActivity.fansPaging and posts code 10 on a "success"
 * status, which makes UserListMessageHandler end loading and call onListLoaded. A network error
 * posts 9, and any other status posts nothing.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.paging.FansVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class FansPagingCallback implements HttpCallback {
    final UserListActivity activity;

    FansPagingCallback(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {

        // The field is written before the message is posted, because the handler reads the page
        // from the activity and the message carries no payload.
        activity.fansPaging = GsonProvider.getGson().fromJson(response.toString(), FansVOPagingInfo.class);
        if (activity.fansPaging != null && activity.fansPaging.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(10);
        }

    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(9);
    }
}
