/*
 * Handles the reply to a security-code request. Errors are only logged. A success status with a
 * true data flag posts message 3, which makes the handler start the countdown and show the
 * code-sent toast; any other reply posts nothing.
 */
package com.garlelia.android.fragment;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class ForgotPasswordCodeCallback implements HttpCallback {
  private final ForgotPasswordFragment fragment;

  ForgotPasswordCodeCallback(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(java.lang.String error) {
    Logger.error("getSecurityCode", "getSecurityCode：" + error + "------------");
  }

  @Override
  public void onSuccess(Object result) {
    BooleanVOInfo booleanInfo = GsonProvider.getGson().fromJson(result.toString(),BooleanVOInfo.class);
    if (booleanInfo.getStatus().equals("success")) {
      if (booleanInfo.isData()) {
        fragment.handler.sendEmptyMessage(3);
      }
    }
  }
}
