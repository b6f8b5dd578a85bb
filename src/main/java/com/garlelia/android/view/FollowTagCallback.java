/*
 * HTTP callback for following a tag: it parses the JSON response and reports to the owning
 * layout's tag handler, sending what 1 with the tag on success and an empty what 11 otherwise.
 */
package com.garlelia.android.view;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.vo.TagVO;

/**
 * 关注推荐话题的回调
 */
class FollowTagCallback implements HttpCallback {

    final HorizontalLinearLayout layout;
    final TagVO tag;

    FollowTagCallback(HorizontalLinearLayout layout, TagVO tag) {
        this.layout = layout;
        this.tag = tag;
    }

    @Override
    public void onSuccess(Object response) {
        Logger.warn(layout.TAG, "followTag onResponse:" + response);
        BooleanVOInfo info = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        // A null parse result or any status other than success counts as failure, the same as a
        // network error.
        if (info != null && "success".equals(info.getStatus())) {
            layout.tagHandler.obtainMessage(1, tag).sendToTarget();
        } else {
            layout.tagHandler.sendEmptyMessage(11);
        }
    }

    @Override
    public void onError(String error) {
        Logger.warn(layout.TAG, "followTag fail:" + error);
        layout.tagHandler.sendEmptyMessage(11);
    }
}
