/*
 * Sends a like request for a share row only when a positive uid is stored, and otherwise opens
 * login. The share's current good flag is passed along, and the reply on callbackHandler sets or
 * clears that row's good flag by position.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.api.LikeApi;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.ShareVO;

class HomepageGoodLoginListener implements View.OnClickListener {
  final ShareVO share;

  final HomepageListAdapter adapter;

  final int position;

  HomepageGoodLoginListener(HomepageListAdapter adapter, ShareVO share, int position) {
    this.adapter = adapter;
    this.share = share;
    this.position = position;
  }

  @Override public void onClick(View view) {
	  if (PrefsHelper.getUid() <= 0L) {
		LoginActivity.launch(adapter.context);
	  } else {
		LikeApi.like(adapter.callbackHandler, share.getShare_id(), share.isGood(), position);
	  }
  }
}
