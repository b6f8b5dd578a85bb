/*
 * On tap, sends a follow request for the row's user to FollowApi, passing InterestPersonAdapter2's
 * removeHandler and the bound position, so the result handled by RemoveUserHandler can name the
 * row to drop.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.vo.RecommendUserVO;

class FollowClickListener implements View.OnClickListener {
	final InterestPersonAdapter2 adapter;
	final int position;
	final RecommendUserVO user;

	FollowClickListener(InterestPersonAdapter2 recyclerAdapter, RecommendUserVO recommendUserVO, int position) {
		this.adapter = recyclerAdapter;
		this.user = recommendUserVO;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		FollowApi.follow(adapter.removeHandler, user.getUid(), true, position);
	}
}
