/*
 * Opens PersonalInfoActivity for the tapped recommended user. It starts the activity from the
 * adapter's context and passes the user's uid under the extra key "UID". The uid is read at tap
 * time from the user object captured at bind.
 */
package com.garlelia.android.adapter;

import android.content.Intent;
import android.view.View;

import com.garlelia.android.activity.PersonalInfoActivity;
import com.garlelia.vo.RecommendUserVO;

class ProfileClickListener implements View.OnClickListener {
	final RecommendUserVO user;
	final InterestPersonAdapter2 adapter;

	ProfileClickListener(InterestPersonAdapter2 adapter, RecommendUserVO user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.context, PersonalInfoActivity.class);
		intent.putExtra("UID", user.getUid());
		adapter.context.startActivity(intent);
	}
}
