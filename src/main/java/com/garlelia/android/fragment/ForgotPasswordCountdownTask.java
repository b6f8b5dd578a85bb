/*
 * Timer tick for the code-resend countdown. Each run decrements the fragment's countdownSeconds
 * and posts message 0 carrying the new value.
 */
package com.garlelia.android.fragment;

import android.os.Message;

import java.util.TimerTask;

class ForgotPasswordCountdownTask extends TimerTask {
  private final ForgotPasswordFragment fragment;

  ForgotPasswordCountdownTask(ForgotPasswordFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // This runs on the Timer's thread, so the field changes here but the label is updated only
    // through the handler.
    fragment.countdownSeconds--;
    Message message = new Message();
    message.what = 0;
    message.obj = fragment.countdownSeconds;
    fragment.handler.sendMessage(message);
  }
}
