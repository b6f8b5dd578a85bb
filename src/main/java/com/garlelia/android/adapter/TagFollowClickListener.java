package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.TagVO;

/**
 * Click handler for a tag card's more button. It asks InterestTagAdapter to collect the tag,
 * passing its name and its row position.
 */
class TagFollowClickListener implements View.OnClickListener {

    final InterestTagAdapter adapter;
    final TagVO tag;
    final int position;

    TagFollowClickListener(InterestTagAdapter adapter, TagVO tag, int position) {
        this.adapter = adapter;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.followTag(tag.getTag(), position);
    }
}
