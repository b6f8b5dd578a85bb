/*
 * Completes a password reset. On a success status it saves the returned login data, calls
 * setSettedPassword(true), stores login cookies through the clipboard helper, and opens the main
 * activity with needUpdateHomepageLastest set to true. Errors are only logged, and a non-success
 * status does nothing, leaving the user on this screen.
 */
package com.garlelia.android.fragment;

import android.content.Intent;

import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.netapi.HttpCallback;

class ForgotPasswordResetCallback implements HttpCallback {
  private final ForgotPasswordFragment fragment;

  ForgotPasswordResetCallback(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(java.lang.String error) {
    Logger.error("resetPassword", "resetPassword fail：" + error + "------------");
  }

  @Override
  public void onSuccess(Object result) {
    Logger.error("resetPassword", "success ：" + "------------");
    LoginVOInfo loginInfo = GsonProvider.getGson().fromJson(result.toString(), LoginVOInfo.class);
    if (loginInfo.getStatus().equals("success")) {
      PrefsHelper.saveLoginInfo(loginInfo);
      PrefsHelper.setSettedPassword(true);
      ClipboardHelper.saveLoginCookies(fragment.getContext(),loginInfo);
      Intent intent = new Intent();
      intent.setClass(fragment.getActivity(), MainActivity.class);
      intent.putExtra("needUpdateHomepageLastest", true);
      fragment.startActivity(intent);
      // finish runs after startActivity, so back navigation from the main screen does not return
      // to the reset flow.
      fragment.getActivity().finish();
    }
  }
}
