/*
 * Turns result codes from the hot-share request into fragment calls on the thread whose looper it
 * was created on. Code 1 means the data loaded; code 2 means the load failed and only ends
 * loading.
 */
package com.garlelia.android.fragment;

import android.os.Handler;
import android.os.Message;

class DiscoverHandler extends Handler {
  private final DiscoverFragment fragment;

  DiscoverHandler(DiscoverFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        //set data
        fragment.onDataLoaded();
        break;
      // Code 2 arrives both for network errors and for replies whose status is not success.
      case 2:
        //load failed
        fragment.onLoadEnd();
    }
  }
}
