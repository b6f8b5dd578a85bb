/*
 * Handles the follow button on a share row. Users with a uid of zero or less go to login. Others
 * send a follow request for the share's author with the row position, and MSG_FOLLOW_SUCCESS on
 * callbackHandler then marks that row followed.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.api.FollowApi;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.ShareVO;

class HomepageFollowLoginListener implements View.OnClickListener {
  final ShareVO share;

  final int position;

  final HomepageListAdapter adapter;

  HomepageFollowLoginListener(HomepageListAdapter adapter, ShareVO share, int position) {
    this.adapter = adapter;
    this.share = share;
    this.position = position;
  }

  @Override public void onClick(View view) {
	  if (PrefsHelper.getUid() <= 0L) {
		LoginActivity.launch(adapter.context);
	  } else {
		FollowApi.follow(adapter.callbackHandler, share.getUid(), true, position);
	  }
  }
}
