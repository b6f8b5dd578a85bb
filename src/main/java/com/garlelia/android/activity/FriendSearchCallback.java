/*
 * Handles the friend-search request by parsing the response into SearchUserVOInfo on the activity.
 * On success it publishes the result list and sends message 1. Errors are only logged.
 */
package com.garlelia.android.activity;

import android.util.Log;

import com.garlelia.info.SearchUserVOInfo;
import com.garlelia.netapi.HttpCallback;

class FriendSearchCallback implements HttpCallback {

    final FriendSearchActivity activity;

    FriendSearchCallback(FriendSearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(String error) {
        Log.w(activity.TAG, "searchFriend:fail  " + error);
    }

    @Override
    public void onSuccess(Object response) {
        Log.w(activity.TAG, "searchFriend:response  " + response.toString());
        // userInfo is stored before the status check, so the handler can read it later.
        activity.userInfo = activity.gson.fromJson(response.toString(), SearchUserVOInfo.class);
        if (activity.userInfo.getStatus().equals("success")) {
            activity.searchResults = activity.userInfo.getData();
            // Nothing is sent on a non-success status, so the previous results stay on screen.
            activity.handler.sendEmptyMessage(1);
        }
    }
}
