package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.RecommendVO;

/**
 * Click handler that opens the tag page for the recommendation's tag through the adapter, with no
 * login check.
 */
class TagClickListener implements View.OnClickListener {
    final HomepageListAdapter2 adapter;
    final RecommendVO recommend;

    TagClickListener(HomepageListAdapter2 adapter, RecommendVO recommend) {
        this.adapter = adapter;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View v) {
        adapter.openTagsPage(recommend.getTag());
    }
}
