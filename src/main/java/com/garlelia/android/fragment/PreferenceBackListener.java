/*
 * Click handler for the preference screen's back control, delegating to the host activity's back
 * navigation.
 */
package com.garlelia.android.fragment;

import android.view.View;

class PreferenceBackListener implements View.OnClickListener {
  private final PreferenceFragment fragment;

  PreferenceBackListener(PreferenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().onBackPressed();
  }
}
