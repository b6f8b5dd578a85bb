/*
 * Toggles the follow state of one KnowUserAdapter row on tap. It passes the adapter's handler to
 * FollowApi with true when the UserCardVO captured at bind is not yet followed, and false when it
 * already is.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.vo.UserCardVO;

// 关注 or 取消关注
class FollowToggleListener implements View.OnClickListener {
	final KnowUserAdapter adapter;
	final UserCardVO user;
	final int position;

	FollowToggleListener(KnowUserAdapter knowUserAdapter, UserCardVO vo, int position) {
		this.adapter = knowUserAdapter;
		this.user = vo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!user.isFollow()) {
			FollowApi.follow(adapter.handler, user.getUid(), true, position);
		} else {
			FollowApi.follow(adapter.handler, user.getUid(), false, position);
		}
	}
}
