/*
 * Text watcher that enables the login view's next button only while both phone number and password
 * are non-empty.
 */
package com.garlelia.android.view;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher implements TextWatcher {
    final LoginView loginView;

    LoginTextWatcher(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Checks both fields whichever one changed, so one instance can watch both; whitespace alone
     * counts as content.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 手机号和密码都填了才能登录
        if (loginView.et_phone_number.getText().toString().length() <= 0
                || loginView.et_password.getText().toString().length() <= 0) {
            loginView.btn_next.setEnabled(false);
        } else {
            loginView.btn_next.setEnabled(true);
        }
    }
}
