/*
 * Handles a row tap by calling ensureUserLoggedIn on the adapter and then handing the position and
 * share to the adapter's itemClickListener. If that listener is null, nothing further happens.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class HomepageItemClickListener implements View.OnClickListener {
  final int position;

  final ShareVO share;

  final HomepageListAdapter adapter;

  HomepageItemClickListener(HomepageListAdapter adapter, int position, ShareVO share) {
    this.adapter = adapter;
    this.position = position;
    this.share = share;
  }

  @Override public void onClick(View view) {
    adapter.ensureUserLoggedIn();
    if(adapter.itemClickListener != null) {
    	adapter.itemClickListener.onItemClick(position, share);
    }
  }
}
