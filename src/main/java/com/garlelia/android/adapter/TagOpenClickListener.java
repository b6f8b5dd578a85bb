package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.TagVO;

/**
 * Click handler for a tag card. It asks InterestTagAdapter to open TagsTestActivity for this tag's
 * name.
 */
class TagOpenClickListener implements View.OnClickListener {

    final InterestTagAdapter adapter;
    final TagVO tag;

    TagOpenClickListener(InterestTagAdapter adapter, TagVO tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        adapter.openTagsTest(tag.getTag());
    }
}
