/*
 * UI dispatcher for the forgot-password screen, fed message codes by the countdown task and the
 * network callbacks. Code 0 is a countdown tick, 3 a code that was sent, 4 a failed request, 5 a
 * reset of code entry, and 6 a wrong code.
 */
package com.garlelia.android.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ForgotPasswordHandler extends Handler {

  private final ForgotPasswordFragment fragment;

  ForgotPasswordHandler(ForgotPasswordFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        //1、更新UI；2、倒计时为0 的时候，重置验证码获取按钮
        if (fragment.countdownSeconds == 0) {
          //enabled button
          fragment.txt_get_code.setEnabled(true);
          fragment.txt_get_code.setText("重新获取验证码");
          // The reset to 61 works with the tick order: each tick decrements before posting, so the
          // next countdown's first label reads 60s.
          fragment.countdownSeconds = 61;
          // Cancelling and dropping the Timer stops further ticks; the null check lets a repeated
          // zero message pass without failing.
          if (fragment.countdownTimer != null) {
            fragment.countdownTimer.cancel();
            fragment.countdownTimer = null;
          }
        } else {
          // msg.obj is the value the tick posted, so 42 shows as 42s.
          fragment.txt_get_code.setText( msg.obj + "s");
        }
        break;
      case 3:
        fragment.startCountdown();
        Toast.makeText(fragment.getContext(), "验证码已下发，请注意手机短信", Toast.LENGTH_SHORT).show();
        break;
      case 4:
        Toast.makeText(fragment.getContext(), "验证码获取失败", Toast.LENGTH_SHORT).show();
        break;
      case 5:
        msg.obj.toString();
        // Clears the entered code, disables the next button and makes the get-code button usable
        // again.
        fragment.et_code.setText("");
        fragment.btn_next.setEnabled(false);
        fragment.txt_get_code.setEnabled(true);
        fragment.txt_get_code.setText("重新获取验证码");
        break;
      case 6:
        fragment.txt_get_code.setText("验证码错误");
        break;
    }
  }
}
