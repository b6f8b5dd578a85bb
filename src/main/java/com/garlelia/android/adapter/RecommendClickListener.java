package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.RecommendVO;

class RecommendClickListener implements View.OnClickListener {

	final RecommendAdapter adapter;

	final int position;

	final RecommendVO recommend;

	RecommendClickListener(RecommendAdapter recommendAdapter, int position, RecommendVO notice) {
		this.adapter = recommendAdapter;
		this.position = position;
		this.recommend = notice;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(position, recommend);
		}
	}
}
