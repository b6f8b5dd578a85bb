/*
 * Loads the user card list for SameInfoActivity. The parsed response is stored as listInfo
 * whatever its status. On "success" its data becomes userList and message 1 is sent, while other
 * statuses and request errors send 2. Responses and errors are logged under the activity's tag.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.UserCardVoListInfo;
import com.garlelia.netapi.HttpCallback;

class UserCardListCallback implements HttpCallback {

    final SameInfoActivity activity;

    UserCardListCallback(SameInfoActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onError(String errorMessage) {
        Logger.warn(activity.logTag, errorMessage);
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(Object response) {
        Logger.warn(activity.logTag, response.toString());
        activity.listInfo = GsonProvider.getGson().fromJson(response.toString(), UserCardVoListInfo.class);
        if (activity.listInfo.getStatus().equals("success")) {
            // userList is assigned before the message is sent, so the handler reads the new list.
            activity.userList = activity.listInfo.getData();
            activity.handler.sendEmptyMessage(1);
        } else {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
