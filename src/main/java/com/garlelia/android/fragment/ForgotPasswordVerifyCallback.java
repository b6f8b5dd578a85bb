/*
 * Handles a phone verification reply. When the status is success and the data flag is true, it
 * runs the fragment's checkPhoneNumber and then posts message 3 to start the countdown and show
 * the code-sent toast. Errors and any other reply do nothing.
 */
package com.garlelia.android.fragment;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class ForgotPasswordVerifyCallback implements HttpCallback {

  private final ForgotPasswordFragment fragment;

  ForgotPasswordVerifyCallback(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(java.lang.String error) {

  }

  @Override
  public void onSuccess(Object result) {
    BooleanVOInfo booleanInfo = GsonProvider.getGson().fromJson(result.toString(),BooleanVOInfo.class);
    if (booleanInfo.getStatus().equals("success")) {
      if (booleanInfo.isData()) {
        fragment.checkPhoneNumber();
        fragment.handler.sendEmptyMessage(3);
      }
    }
  }
}
