/*
 * Shows the adapter's more-menu popup as a drop-down under the clicked share control, after
 * loading it with the share id, moreMenuCallback, row position, ownership flag and content. Users
 * without a positive uid are sent to login instead.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.ShareVO;

class HomepageSharePopupClickListener implements View.OnClickListener {
  final int position;

  final ShareVO share;

  final boolean isOwn;

  final HomepageListAdapter adapter;

  HomepageSharePopupClickListener(HomepageListAdapter adapter, ShareVO share, int position,
      boolean isOwn) {
    this.adapter = adapter;
    this.share = share;
    this.position = position;
    this.isOwn = isOwn;
  }

  @Override public void onClick(View view) {
	  if (PrefsHelper.getUid() <= 0L) {
		LoginActivity.launch(adapter.context);
	  } else {
		adapter.popupMenu.setupMoreMenu(share.getShare_id(), adapter.moreMenuCallback, position, isOwn,
		          share.getContent());
	    adapter.popupMenu.showAsDropDown(view);
	  }
  }
}
