/*
 * Re-checks button states on each text change in the phone and code fields. The next button is
 * enabled only when both fields hold text. The get-code button follows the phone length only while
 * it shows one of its two idle labels, so typing never re-enables it while it shows a countdown.
 */
package com.garlelia.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class ForgotPasswordTextWatcher implements TextWatcher {
  private final ForgotPasswordFragment fragment;

  ForgotPasswordTextWatcher(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged( CharSequence s, int start, int before, int count) {
    String phone = fragment.et_phone_number.getText().toString();
    String code = fragment.et_code.getText().toString();
    // Example: a filled phone field with an empty code field keeps next disabled.
    if (phone.length() > 0 && code.length() > 0) {
      fragment.btn_next.setEnabled(true);
    } else {
      fragment.btn_next.setEnabled(false);
    }
    if (fragment.txt_get_code.getText().toString().equals("获取验证码") || fragment.txt_get_code.getText().toString().equals("重新获取验证码")) {
      // Exactly 11 characters allows requesting a code; 10 or 12 disables it.
      if (phone.length() == 11) {
        fragment.txt_get_code.setEnabled(true);
      } else {
        fragment.txt_get_code.setEnabled(false);
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
