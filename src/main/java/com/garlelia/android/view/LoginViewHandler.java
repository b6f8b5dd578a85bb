/*
 * Handler that turns login results into UI actions on the thread that created it: what 1 opens
 * MainActivity, what 2 shows the server message or a generic failure, and what 3 shows a network
 * error toast.
 */
package com.garlelia.android.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.util.ToastHelper;

class LoginViewHandler extends Handler {
    final LoginView loginView;

    LoginViewHandler(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message, including unknown codes, first dismisses loginHelper when present.
        if (loginView.loginHelper != null) {
            loginView.loginHelper.dismiss();
        }
        switch (msg.what) {
            case 1: {
                // 登录成功，进入首页
                Intent intent = new Intent(loginView.context, MainActivity.class);
                // Asks the main screen to refresh its homepage; the login screen is finished only
                // when the context is an Activity.
                intent.putExtra("needUpdateHomepageLastest", true);
                loginView.context.startActivity(intent);
                if (loginView.context instanceof Activity) {
                    ((Activity) loginView.context).finish();
                }
                break;
            }
            case 2: {
                if (msg.obj != null) {
                    ToastHelper.showCustomToast(msg.obj.toString());
                } else {
                    ToastHelper.showCustomToast(loginView.context.getString(R.string.login_failed));
                }
                break;
            }
            case 3: {
                ToastHelper.showCustomToast(loginView.context.getString(R.string.net_fail));
                break;
            }
            default:
                break;
        }
    }
}
