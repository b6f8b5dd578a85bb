/*
 * Forwards a tap on a topic card to TopicAdapter's click listener with the stored position and
 * topic. It has no null check and relies on the adapter creating it only while a listener is set.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.TopicVO;

class TopicClickHandler implements View.OnClickListener {
    final int position;
    final TopicAdapter adapter;
    final TopicVO topic;

    TopicClickHandler(TopicAdapter adapter, int position, TopicVO topic) {
        this.adapter = adapter;
        this.position = position;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onTopicClick(position, topic);
    }
}
