/*
 * Forwards every touch on the bound view to the fragment's gesture detector. When the detector
 * returns true, the view's own touch handling is skipped.
 */
package com.garlelia.android.fragment;

import android.view.MotionEvent;
import android.view.View;

class DiscoverTouchListener implements View.OnTouchListener {
  private final DiscoverFragment fragment;

  DiscoverTouchListener(DiscoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.gestureDetector.onTouchEvent(event);
  }
}
