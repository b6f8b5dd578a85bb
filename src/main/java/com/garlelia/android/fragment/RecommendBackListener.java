package com.garlelia.android.fragment;

import android.view.View;

/**
 * Click handler for the recommend screen's back control, delegating to the host activity's back
 * navigation.
 */
class RecommendBackListener implements View.OnClickListener {
  private final RecommendFragment fragment;

  RecommendBackListener(RecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().onBackPressed();
  }
}
