/*
 * Enables the signup next button only while the checkbox is checked and both the phone number and
 * code fields hold text; unchecking always disables it.
 */
package com.garlelia.android.view;

import android.widget.CompoundButton;

class SignupCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SignupView signupView;

    SignupCheckedListener(SignupView signupView) {
        this.signupView = signupView;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            String phone = signupView.et_phone_number.getText().toString();
            String code = signupView.et_code.getText().toString();
            // The fields are read only when the checked state changes, so typing into them
            // afterwards does not re-enable the button through this listener.
            if (signupView.et_phone_number.getText().toString().length() <= 0 || signupView.et_code.getText().toString().length() <= 0) {
                signupView.btn_next.setEnabled(false);
            } else {
                signupView.btn_next.setEnabled(true);
            }
        } else {
            signupView.btn_next.setEnabled(false);
        }
    }
}
