package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.TagShareRichVOInfo;
import com.garlelia.netapi.HttpCallback;

class TagShareSecondCallback implements HttpCallback {
    final TagsTestActivity activity;

    TagShareSecondCallback(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.tagShareInfoCopy = GsonProvider.getGson().fromJson(response.toString(), TagShareRichVOInfo.class);
        if (activity.tagShareInfoCopy != null && activity.tagShareInfoCopy.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(5);
    }
}
