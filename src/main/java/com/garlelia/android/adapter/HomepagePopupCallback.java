package com.garlelia.android.adapter;

import android.os.Message;

import com.garlelia.android.callback.ShareCallback;

class HomepagePopupCallback implements ShareCallback {
  final HomepageListAdapter adapter;

  HomepagePopupCallback(HomepageListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onConfirmWith(String shareUrl, String content) {
    adapter.progressDialog.dismiss();
  }

  @Override public void onConfirm(String shareId) {
	adapter.requestRecommend(shareId);
    adapter.progressDialog.dismiss();
  }

  @Override public void onConfirmAt(String content, int position) {
		adapter.requestComments(content, position);
		adapter.progressDialog.dismiss();
  }

  @Override public void onSendMessage(String content, int position) {
		Message msg = new Message();
		msg.obj = content;
		msg.what = 3;
		adapter.mainHandler.sendMessage(msg);
	    adapter.progressDialog.dismiss();
  }
  
}
