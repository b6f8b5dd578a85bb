/*
 * Passes a tap on a topic row, with the position and notice captured at bind, to
 * RecommendTopicsAdapter's listener, which is read at tap time; nothing happens when none is set.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.rich.GoodNoticeVO;

class TopicClickListener implements View.OnClickListener {
	final RecommendTopicsAdapter adapter;
	final int position;
	final GoodNoticeVO notice;

	TopicClickListener(RecommendTopicsAdapter adapter, int position, GoodNoticeVO notice) {
		this.adapter = adapter;
		this.position = position;
		this.notice = notice;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(position, notice);
		}
	}
}
