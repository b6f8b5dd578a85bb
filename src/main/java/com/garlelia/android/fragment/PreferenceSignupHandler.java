/*
 * Reports sign-up outcomes. Each message first dismisses the loading indicator if one exists;
 * codes 1 to 4 then show success, network-error, failure and user-exists toasts.
 */
package com.garlelia.android.fragment;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.util.ToastHelper;

class PreferenceSignupHandler extends Handler {
  private final PreferenceFragment fragment;

  PreferenceSignupHandler(PreferenceFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    // Dismissal comes before the switch, so even a code not listed closes the indicator.
    if (fragment.loadingHelper != null)
      fragment.loadingHelper.dismiss();
    switch (msg.what) {
      case 1:
        ToastHelper.showCustomToast("注册成功");
        break;
      case 2:
        ToastHelper.showCustomToast("网络异常");
        break;
      case 3:
        ToastHelper.showCustomToast("注册失败");
        break;
      case 4:
        ToastHelper.showCustomToast("用户已存在");
        break;
    }
  }
}
