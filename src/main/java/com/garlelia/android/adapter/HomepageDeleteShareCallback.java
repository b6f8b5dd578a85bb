/*
 * Turns the HTTP reply to a delete-share request into a MSG_DELETE_SUCCESS or MSG_DELETE_FAIL
 * message on the adapter's callbackHandler. The message carries the row position so the handler
 * can remove that row.
 */
package com.garlelia.android.adapter;

import android.os.Message;

import com.google.gson.Gson;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class HomepageDeleteShareCallback implements HttpCallback {
  final int position;

  final HomepageListAdapter adapter;

  HomepageDeleteShareCallback(HomepageListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onError(String errorMsg) {
    // A network error is only logged: no message is posted, so the row stays and no toast shows.
    Logger.warn("deleteShare", "onFailure:" + errorMsg);
  }

  @Override public void onSuccess(Object object) {
		Logger.warn("deleteShare", "onResponse:" + object.toString());
		Gson gson = GsonProvider.getGson();
		BooleanVOInfo boolVO = gson.fromJson(object.toString(), BooleanVOInfo.class);
		Message msg = new Message();
		msg.obj = boolVO.getMessage();
		if (boolVO.getStatus().equals("success")) {
			// arg1 carries the row index, and the handler ignores it when out of range; for
			// example, 5 in a five-item list removes nothing.
			msg.arg1 = position;
			msg.what = HomepageListAdapter.MSG_DELETE_SUCCESS;
			adapter.callbackHandler.sendMessage(msg);
		} else {
			msg.what = HomepageListAdapter.MSG_DELETE_FAIL;
			adapter.callbackHandler.sendMessage(msg);
		}
  }
}
