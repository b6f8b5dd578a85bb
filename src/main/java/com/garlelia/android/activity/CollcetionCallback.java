/*
 * Parses the network response into the activity's paging info and reports the outcome to the
 * activity's handler. Message 10 means the parsed status equals "success"; message 9 covers a
 * request error, a null parse result or any other status.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.paging.ShareVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class CollcetionCallback implements HttpCallback {

    final CollcetionActivity activity;

    CollcetionCallback(CollcetionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(9);
    }

    @Override
    public void onSuccess(Object response) {
        // Stored before the status check, so pagingInfo is replaced even when the reply is then
        // treated as a failure.
        activity.pagingInfo = GsonProvider.getGson().fromJson(response.toString(), ShareVOPagingInfo.class);
        if (activity.pagingInfo != null && "success".equals(activity.pagingInfo.getStatus())) {
            activity.handler.sendEmptyMessage(10);
        } else {
            activity.handler.sendEmptyMessage(9);
        }
    }
}
