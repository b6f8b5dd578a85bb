/*
 * Finishes sign-up after preferences are chosen. A success status saves the login data, calls
 * setSettedPassword(false), stores cookies through the clipboard helper, posts 1, and opens the
 * main activity with needUpdateHomepageLastest true before finishing this one. A
 * UserExistException status posts 4, any other status posts 3, and a network error posts 2.
 */
package com.garlelia.android.fragment;

import android.content.Intent;

import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.Logger;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.netapi.HttpCallback;

class PreferenceSignupCallback implements HttpCallback {
  private final PreferenceFragment fragment;

  PreferenceSignupCallback(PreferenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(java.lang.String error) {
    Logger.warn("onFailure", error + "------------signup");
    fragment.submitHandler.sendEmptyMessage(2);
  }

  @Override
  public void onSuccess(Object result) {
    LoginVOInfo loginInfo = fragment.gson.fromJson(result.toString(), LoginVOInfo.class);
    Logger.warn("newsignup", loginInfo.getStatus() + "------------");
    // The status is compared by exact string, so any status other than these two falls through to
    // the generic failure code.
    if (loginInfo.getStatus().equals("success")) {
      PrefsHelper.saveLoginInfo(loginInfo);
      PrefsHelper.setSettedPassword(false);
      ClipboardHelper.saveLoginCookies(fragment.getContext(),loginInfo);
      fragment.submitHandler.sendEmptyMessage(1);
      Intent intent = new Intent();
      intent.putExtra("needUpdateHomepageLastest", true);
      intent.setClass(fragment.getActivity(), MainActivity.class);
      fragment.startActivity(intent);
      fragment.getActivity().finish();
    } else if (loginInfo.getStatus().equals("UserExistException")) {
      fragment.submitHandler.sendEmptyMessage(4);
    } else {
      fragment.submitHandler.sendEmptyMessage(3);
    }
  }
}
