/*
 * Relays a tap on a recommendation row to RecommendAdapter's listener with the bind-time position
 * and RecommendVO. The listener is looked up at tap time, and nothing happens when it is null.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.RecommendVO;

class RecommendClickListener implements View.OnClickListener {

	final RecommendAdapter adapter;

	final int position;

	final RecommendVO recommend;

	RecommendClickListener(RecommendAdapter recommendAdapter, int position, RecommendVO recommend) {
		this.adapter = recommendAdapter;
		this.position = position;
		this.recommend = recommend;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(position, recommend);
		}
	}
}
