/*
 * Click handler for the forgot-password back control; it asks the host activity to perform its
 * normal back navigation.
 */
package com.garlelia.android.fragment;

import android.view.View;

class ForgotPasswordBackListener implements View.OnClickListener {
  private final ForgotPasswordFragment fragment;

  ForgotPasswordBackListener(ForgotPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().onBackPressed();
  }
}
