/*
 * Parses the tag response into TagRichVOInfo and appends its common and recommended lists to the
 * activity's usuallyTags and recommendTags. It then sends message 11, which EditTagHandler turns
 * into a redraw of both sections. Errors are only logged.
 */
package com.garlelia.android.activity;

import com.garlelia.info.TagRichVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.android.util.Logger;

class EditTagRequestCallback implements HttpCallback {

    final EditTagActivity activity;

    EditTagRequestCallback(EditTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        Logger.error(activity.TAG, "tags onFailure:" + error);
    }

    @Override
    public void onSuccess(Object response) {
        Logger.error(activity.TAG, "tags onResponse:" + response.toString());
        // The response's toString() is treated as the JSON body.
        TagRichVOInfo tagInfo = activity.gson.fromJson(response.toString(),
                TagRichVOInfo.class);
        if (tagInfo.getStatus().equals("success")) {
            if (tagInfo.getData() != null) {
                // A null or empty list is skipped, so the matching activity list keeps its current
                // contents.
                if (tagInfo.getData()
                        .getCommon_tag_list() != null
                        && tagInfo.getData()
                        .getCommon_tag_list()
                        .size() > 0) {
                    // addAll appends, so tags from earlier successful calls remain.
                    activity.usuallyTags.addAll(tagInfo.getData()
                            .getCommon_tag_list());
                }
                if (tagInfo.getData()
                        .getRecommend_tag_list() != null
                        && tagInfo.getData()
                        .getRecommend_tag_list()
                        .size() > 0) {
                    activity.recommendTags.addAll(tagInfo.getData()
                            .getRecommend_tag_list());
                }
                // Sent whenever the status is success and data is present, even if both lists were
                // empty.
                activity.handler.sendEmptyMessage(11);
            }
        }
    }
}
