/*
 * One listener per recommended tag. It captures that TagVO, so a click asks the owning layout to
 * follow exactly that tag.
 */
package com.garlelia.android.view;

import android.view.View;

import com.garlelia.vo.TagVO;

/**
 * 推荐话题：点击关注
 */
class TagMoreClickListener implements View.OnClickListener {

    final HorizontalLinearLayout layout;
    final TagVO tag;

    TagMoreClickListener(HorizontalLinearLayout layout, TagVO tag) {
        this.layout = layout;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        layout.followTag(tag);
    }
}
