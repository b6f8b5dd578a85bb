/*
 * Forwards a tap on the title bar's back arrow to AllFriendListActivity.onBackClick, which
 * finishes the screen.
 */
package com.garlelia.android.activity;

import android.view.View;

class AllFriendListBackClickListener implements View.OnClickListener {
	final AllFriendListActivity activity;

	AllFriendListBackClickListener(AllFriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackClick();
	}
}
