/*
 * Stores the newest-shares reply in TagsTestActivity.newShareInfo and posts code 2 on "success",
 * which appends or replaces newShares. A network error posts 5, which ends the new tab's loading
 * as failed; other statuses post nothing.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.TagShareRichVOInfo;
import com.garlelia.netapi.HttpCallback;

/**
 * Code 2 is handled by TagsTestMessageHandler after this field is set.
 */
class TagNewShareCallback implements HttpCallback {
    final TagsTestActivity activity;

    TagNewShareCallback(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.newShareInfo = GsonProvider.getGson().fromJson(response.toString(), TagShareRichVOInfo.class);
        if (activity.newShareInfo != null && activity.newShareInfo.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(5);
    }
}
