/*
 * Passes each click, with the clicked view, to the friend fragment's onShareToggle so the fragment
 * knows which view fired.
 */
package com.garlelia.android.fragment;

import android.view.View;

class FriendShareToggleListener implements View.OnClickListener {
  private final FriendFragment fragment;

  FriendShareToggleListener(FriendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.onShareToggle(v);
  }
}
