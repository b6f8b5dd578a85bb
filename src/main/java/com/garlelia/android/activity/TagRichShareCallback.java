/*
 * Stores the rich-shares reply in TagsTestActivity.tagShareInfo and posts code 1 on "success",
 * which fills richShares and refreshes the tag header. A network error posts 4, ending the rich
 * tab's loading as failed; other statuses post nothing.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.TagShareRichVOInfo;
import com.garlelia.netapi.HttpCallback;

/**
 * Code 1 is handled by TagsTestMessageHandler after this field is set.
 */
class TagRichShareCallback implements HttpCallback {
    final TagsTestActivity activity;

    TagRichShareCallback(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.tagShareInfo = GsonProvider.getGson().fromJson(response.toString(), TagShareRichVOInfo.class);
        if (activity.tagShareInfo != null && activity.tagShareInfo.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(4);


    }
}
