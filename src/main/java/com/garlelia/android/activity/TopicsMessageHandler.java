/*
 * Dispatches TopicsPagingCallback's codes for TopicsActivity: code 1 ends the recycler view's
 * loading and calls onDataLoaded, and code 2, sent for a failed request or non-success status,
 * only calls finishRefreshing.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

class TopicsMessageHandler extends Handler {

    final TopicsActivity activity;

    TopicsMessageHandler(TopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.recyclerView.finishLoading();
                activity.onDataLoaded();
                break;

            case 2:
                activity.finishRefreshing();
                break;

            default:
                break;
        }
    }

}
