/*
 * Click handler for the gender setting screen's back control, delegating to the host activity's
 * back navigation.
 */
package com.garlelia.android.fragment;

import android.view.View;

class SettingGenderBackListener implements View.OnClickListener {
  private final SettingGenderFragment fragment;

  SettingGenderBackListener(SettingGenderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().onBackPressed();
  }
}
