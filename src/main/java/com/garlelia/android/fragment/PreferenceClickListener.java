/*
 * Click handler that submits the user's chosen preferences through the fragment's
 * submitPreferences.
 */
package com.garlelia.android.fragment;

import android.view.View;

class PreferenceClickListener implements View.OnClickListener {
  private final PreferenceFragment fragment;

  PreferenceClickListener(PreferenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.submitPreferences();
  }
}
