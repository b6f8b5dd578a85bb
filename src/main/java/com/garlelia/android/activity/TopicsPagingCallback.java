/*
 * Parses a topic page reply into TopicsActivity.pagingInfo and posts code 1 on "success", so
 * TopicsMessageHandler shows the data.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.paging.TagVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class TopicsPagingCallback implements HttpCallback {
    final TopicsActivity activity;

    TopicsPagingCallback(TopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {

        activity.pagingInfo = GsonProvider.getGson().fromJson(response.toString(), TagVOPagingInfo.class);
        if (activity.pagingInfo != null && activity.pagingInfo.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(1);
        } else {
            // Every other outcome, including a null parse, posts code 2, so the refresh indicator
            // always ends and the view is not left refreshing.
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(2);
    }
}
