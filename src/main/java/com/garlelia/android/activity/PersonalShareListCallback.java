/*
 * Parses a page of the personal share list into pagingInfo on the activity and signals the
 * outcome. Code 9 means failure and code 10 means data is ready.
 */
package com.garlelia.android.activity;

import com.garlelia.info.paging.RecommendVOPagingInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.android.util.GsonProvider;

class PersonalShareListCallback implements HttpCallback {

    final PersonalShareListActivity activity;

    PersonalShareListCallback(PersonalShareListActivity personalShareListActivity) {
        this.activity = personalShareListActivity;
    }

    @Override
    public void onError(String error) {
        // Network errors share code 9 with bad responses.
        activity.handler.sendEmptyMessage(9);
    }


    @Override
    public void onSuccess(Object response) {

        // Stored before checking, so the handler can read the page after code 10.
        activity.pagingInfo = GsonProvider.getGson().fromJson(response.toString(), RecommendVOPagingInfo.class);
        // Both a null parse and any non-success status fall through to code 9.
        if (activity.pagingInfo != null && activity.pagingInfo.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(10);
        } else {
            activity.handler.sendEmptyMessage(9);
        }

    }


}
