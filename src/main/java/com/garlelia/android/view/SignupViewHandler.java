/*
 * Message sink for SignupView. what 3 starts the countdown at COUNTDOWN_SECONDS, what 4 and 7 show
 * failure toasts, and MSG_COUNTDOWN continues the countdown with the remaining seconds taken from
 * arg1. Other values are ignored.
 */
package com.garlelia.android.view;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;

class SignupViewHandler extends Handler {
    /**
     * Must differ from 3, 4 and 7, which handleMessage uses for other cases.
     */
    static final int MSG_COUNTDOWN = 5;

    final SignupView signupView;

    SignupViewHandler(SignupView signupView) {
        this.signupView = signupView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                // 验证码已发送，开始倒计时
                signupView.countdown(SignupView.COUNTDOWN_SECONDS);
                break;
            case 4:
                ToastHelper.showCustomToast(signupView.getContext().getString(R.string.net_fail));
                break;
            case 7:
                ToastHelper.showCustomToast(signupView.getContext().getString(R.string.code_too_frequent));
                break;
            case MSG_COUNTDOWN:
                signupView.countdown(msg.arg1);
                break;
            default:
                break;
        }
    }
}
