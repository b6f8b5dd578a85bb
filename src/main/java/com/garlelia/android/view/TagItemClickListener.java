/*
 * Click listener bound to one recommended tag. It starts TagsTestActivity from the layout's
 * context and passes the tag text under the extra key tip_name.
 */
package com.garlelia.android.view;

import android.content.Intent;
import android.view.View;

import com.garlelia.android.activity.TagsTestActivity;
import com.garlelia.vo.TagVO;

/**
 * 推荐话题：点击打开话题页
 */
class TagItemClickListener implements View.OnClickListener {

    final HorizontalLinearLayout layout;
    final TagVO tag;

    TagItemClickListener(HorizontalLinearLayout layout, TagVO tag) {
        this.layout = layout;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(layout.context, TagsTestActivity.class);
        intent.putExtra("tip_name", tag.getTag());
        layout.context.startActivity(intent);
    }
}
