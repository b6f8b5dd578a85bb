/*
 * Parses the hot-share response JSON into the fragment's hotShareInfo and signals the fragment's
 * UI handler. It sends message 1 when the parsed status is success, and message 2 on a network
 * error or any other outcome, so the UI work runs in the handler rather than here.
 */
package com.garlelia.android.fragment;

import android.util.Log;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.HotShareRichVOInfo;
import com.garlelia.netapi.HttpCallback;

class DiscoverHotShareCallback implements HttpCallback {
  private final DiscoverFragment fragment;

  DiscoverHotShareCallback(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(java.lang.String error) {
    fragment.uiHandler.sendEmptyMessage(2);
  }

  @Override
  public void onSuccess(Object result) {
    Log.e("rich", result.toString());
    fragment.hotShareInfo = GsonProvider.getGson()
            .fromJson(result.toString(), HotShareRichVOInfo.class);
    // hotShareInfo is assigned before this check, so a non-success reply still leaves the parsed
    // object on the fragment.
    if (fragment.hotShareInfo != null && fragment.hotShareInfo.getStatus()
            .equals("success")) {
      fragment.uiHandler.sendEmptyMessage(1);
    } else {
      fragment.uiHandler.sendEmptyMessage(2);
    }
  }
}
