/*
 * HTTP callback for the login request. On success it stores the login state, cookies and token,
 * then sends what 1 to the login view's handler. A failed status sends what 2 with the server
 * message, and a network error sends what 3.
 */
package com.garlelia.android.view;

import android.util.Log;

import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.netapi.AccountApi;
import com.garlelia.netapi.HttpCallback;

class LoginRequestCallback implements HttpCallback {
    final LoginView loginView;

    LoginRequestCallback(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onError(String infoError) {
        Log.e("login", "onFailure：" + infoError + "---");
        loginView.handler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(Object response) {
        LoginVOInfo info = loginView.gson.fromJson(response.toString(), LoginVOInfo.class);
        if (info != null && "success".equals(info.getStatus())) {
            PrefsHelper.saveLoginInfo(info);
            PrefsHelper.setSettedPassword(true);
            ClipboardHelper.saveLoginCookies(loginView.context, info);
            // The token is set before the success message is queued, so the screen started on what
            // 1 already has it.
            AccountApi.setToken(info.getData().getToken());
            loginView.handler.sendEmptyMessage(1);
        } else {
            // The message may be null, in which case the handler shows its generic failure text.
            loginView.handler.obtainMessage(2, info == null ? null : info.getMessage()).sendToTarget();
        }
    }
}
