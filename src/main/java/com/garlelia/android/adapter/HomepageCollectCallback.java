/*
 * Turns the HTTP reply to a collect request for one share into a message on the adapter's
 * callbackHandler, so toasts and broadcasts happen on that handler's thread.
 */
package com.garlelia.android.adapter;

import android.os.Message;

import com.google.gson.Gson;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class HomepageCollectCallback implements HttpCallback {
  final String shareId;

  final HomepageListAdapter adapter;

  HomepageCollectCallback(HomepageListAdapter adapter, String shareId) {
    this.adapter = adapter;
    this.shareId = shareId;
  }

  @Override public void onError(String errorMsg) {
	Logger.warn("addCollect", "onFailure:" + errorMsg);
	Message msg2 = new Message();
	msg2.what = HomepageListAdapter.MSG_COLLECT_FAIL;
	msg2.obj = "收藏失败";
	adapter.callbackHandler.sendMessage(msg2);
  }

  @Override public void onSuccess(Object object) {
	Logger.warn("addCollect", "onResponse:" + object.toString());
	Gson gson = GsonProvider.getGson();
	BooleanVOInfo booleanVO = gson.fromJson(object.toString(), BooleanVOInfo.class);
	if (booleanVO.getStatus().equals("success")) {
	  // The share id rides in obj so the success branch of the handler can broadcast which share
	  // became a favorite.
	  Message msg = adapter.callbackHandler.obtainMessage(HomepageListAdapter.MSG_COLLECT_SUCCESS, shareId);
	  adapter.callbackHandler.sendMessage(msg);
	} else {
	  Message msg2 = new Message();
	  msg2.what = HomepageListAdapter.MSG_COLLECT_FAIL;
	  // A non-success status passes the server's message; if that message is null, the handler
	  // falls back to its own fixed text.
	  msg2.obj = booleanVO.getMessage();
	  adapter.callbackHandler.sendMessage(msg2);
	}
  }
}
