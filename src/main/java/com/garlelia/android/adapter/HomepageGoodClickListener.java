/*
 * Handles the like button on a share row. It calls the adapter's ensureUserLoggedIn and then, in
 * the same click, sends a like request with the share id, its current good flag and the row
 * position.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.LikeApi;
import com.garlelia.vo.ShareVO;

class HomepageGoodClickListener implements View.OnClickListener {
  final ShareVO share;

  final HomepageListAdapter adapter;

  final int position;

  HomepageGoodClickListener(HomepageListAdapter adapter, ShareVO share, int position) {
    this.adapter = adapter;
    this.share = share;
    this.position = position;
  }

  @Override public void onClick(View view) {
    adapter.ensureUserLoggedIn();
    LikeApi.like(adapter.callbackHandler, share.getShare_id(), share.isGood(), position);
  }
}
