/*
 * Click listener that reports its position and the ITagInfo it was bound with to
 * RecommendTopicsAdapter2's TopicSelectListener. Nothing happens while that listener is null.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ITagInfo;

class TopicItemClickListener implements View.OnClickListener {

    final RecommendTopicsAdapter2 adapter;
    final int position;
    final ITagInfo info;

    TopicItemClickListener(RecommendTopicsAdapter2 adapter, int position, ITagInfo item) {
        this.adapter = adapter;
        this.position=position;
        this.info=item;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null) {

            adapter.listener.onTopicSelected(position, info);
        }
    }
}
