/*
 * Receives more-menu actions for a share and dismisses the adapter's popupMenu after each one.
 * Collect and delete go to the adapter, report posts a what-3 message with the share id to
 * mainHandler, and share only closes the menu.
 */
package com.garlelia.android.adapter;

import android.os.Message;

import com.garlelia.android.callback.ShareCallback;

class HomepagePopupCallback implements ShareCallback {
  final HomepageListAdapter adapter;

  HomepagePopupCallback(HomepageListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onShare(String shareUrl, String content) {
    adapter.popupMenu.dismiss();
  }

  @Override public void onCollect(String shareId) {
	adapter.collectShare(shareId);
    adapter.popupMenu.dismiss();
  }

  @Override public void onDelete(String shareId, int position) {
		adapter.deleteShare(shareId, position);
		adapter.popupMenu.dismiss();
  }

  @Override public void onReport(String shareId, int position) {
		Message msg = new Message();
		msg.obj = shareId;
		msg.what = 3;
		adapter.mainHandler.sendMessage(msg);
	    adapter.popupMenu.dismiss();
  }
  
}
