package com.garlelia.android.view;

import android.text.TextUtils;
import android.view.View;

import com.garlelia.model.ImageTag;

class PictureUrlClickListener implements View.OnClickListener {
    final PictureFrameLayout frameLayout;
    final ImageTag tag;

    PictureUrlClickListener(PictureFrameLayout frameLayout, ImageTag tag) {
        this.frameLayout = frameLayout;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        String url = tag.getUrl();
        if (!TextUtils.isEmpty(url)) {
            if (frameLayout.fromSource) {
                frameLayout.openUrl(tag.getUrl());
            }
        }
    }
}
