/*
 * One instance serves both the phone and the code field of SignupView. After any edit it ignores
 * the Editable argument and rechecks both fields and the agreement box, enabling the next button
 * only when all three conditions hold.
 */
package com.garlelia.android.view;

import android.text.Editable;
import android.text.TextWatcher;

class SignupTextWatcher implements TextWatcher {
    final SignupView signupView;

    SignupTextWatcher(SignupView signupView) {
        this.signupView = signupView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 手机号、验证码都填了并同意协议才能下一步
        if (signupView.et_phone_number.getText().toString().length() <= 0
                || signupView.et_code.getText().toString().length() <= 0
                || !signupView.cb_agreement.isChecked()) {
            signupView.btn_next.setEnabled(false);
        } else {
            signupView.btn_next.setEnabled(true);
        }
    }
}
