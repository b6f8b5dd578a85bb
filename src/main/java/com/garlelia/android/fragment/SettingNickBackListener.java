/*
 * Click handler for the nickname setting screen's back control, delegating to the host activity's
 * back navigation.
 */
package com.garlelia.android.fragment;

import android.view.View;

class SettingNickBackListener implements View.OnClickListener {
  private final SettingNickFragment fragment;

  SettingNickBackListener(SettingNickFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().onBackPressed();
  }
}
