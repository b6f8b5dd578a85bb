/*
 * Reacts to tags in PictureTagActivity's picture frame. A click records the view and tag on the
 * activity, then opens ImageTagActivity in edit mode with the tag as JSON and request code 2. A
 * long click removes the tag from both the list and the layout.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.view.View;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.view.PictureFrameLayout;
import com.garlelia.model.ImageTag;

class TagViewListener implements PictureFrameLayout.TagClickListener {

    final PictureTagActivity activity;

    TagViewListener(PictureTagActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onTagClick(View view, ImageTag tag) {
        activity.tagView = view;
        activity.selectedTag = tag;
        Intent intent = new Intent();
        intent.putExtra("isEdit", true);
        intent.putExtra("imageTagForm", GsonProvider.getGson().toJson(tag));
        intent.setClass(activity, ImageTagActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void onTagLongClick(View view, ImageTag tag) {
        activity.tags.remove(tag);
        activity.tagview.removeView(view);
    }
}
