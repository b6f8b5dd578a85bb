/*
 * Handles the contacts query response for ActivityInviteContact, using only the activity's tag and
 * gson fields. Both outcomes log under that tag. On success, the response text is parsed into a
 * ContactsUserVOPagingInfo and its status is compared with "success".
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.Logger;
import com.garlelia.info.paging.ContactsUserVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class InviteContactFriendCallback implements HttpCallback{

    final ActivityInviteContact activity;

    InviteContactFriendCallback(ActivityInviteContact activityRef) {
        activity = activityRef;
    }

    @Override
    public void onSuccess(Object response) {
        Logger.warn(activity.tag, "queryContacts onresponse:" + response.toString());
        ContactsUserVOPagingInfo info = activity.gson.fromJson(response.toString(), ContactsUserVOPagingInfo.class);
        if (info.getStatus().equals("success")) {
        }
    }

    @Override
    public void onError(String errorMessage) {
        Logger.warn(activity.tag, "queryContacts onFailure:" + errorMessage);

    }
}
