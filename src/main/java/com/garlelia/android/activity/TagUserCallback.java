/*
 * Stores the expert-users reply in TagsTestActivity.tagUserInfo and posts code 3 on "success",
 * which fills masterUsers. A network error posts 6, ending the master tab's loading as failed;
 * other statuses post nothing.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.TagUserRichVOInfo;
import com.garlelia.netapi.HttpCallback;

/**
 * Code 3 is handled by TagsTestMessageHandler after this field is set.
 */
class TagUserCallback implements HttpCallback {
    final TagsTestActivity activity;

    TagUserCallback(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.tagUserInfo = GsonProvider.getGson().fromJson(response.toString(), TagUserRichVOInfo.class);
        if (activity.tagUserInfo != null && activity.tagUserInfo.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(3);
        }
    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(6);
    }
}
