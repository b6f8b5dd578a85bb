/*
 * Completes sign-up from the gender step. On a success status it saves the login info, stores
 * cookies through the clipboard helper, opens the main activity and finishes the current one. It
 * sets no password flag and no intent extra. Errors and other statuses are only logged, since the
 * status is logged before the check.
 */
package com.garlelia.android.fragment;

import android.content.Intent;
import android.util.Log;

import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.netapi.HttpCallback;

class SettingGenderSignupCallback implements HttpCallback {
  private final SettingGenderFragment fragment;

  SettingGenderSignupCallback(SettingGenderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String error) {
    Log.e("onFailure", error + "------------signup");
  }

  @Override
  public void onSuccess(Object result) {
    LoginVOInfo loginInfo = fragment.gson.fromJson(result.toString(), LoginVOInfo.class);
    Log.e("signup", loginInfo.getStatus() + "------------");
    if (loginInfo.getStatus().equals("success")) {
      PrefsHelper.saveLoginInfo(loginInfo);
      ClipboardHelper.saveLoginCookies(fragment.getContext(),loginInfo);
      Intent intent = new Intent();
      intent.setClass(fragment.getActivity(), MainActivity.class);
      fragment.startActivity(intent);
      fragment.getActivity().finish();
    }
  }
}
