package com.garlelia.android.fragment;

import android.util.Log;
import android.view.View;

import com.garlelia.android.R;

/**
 * Dispatches clicks by view id. The common back icon triggers back navigation, the common add text
 * only writes a log line, and any other id is ignored.
 */
class RecommendClickListener implements View.OnClickListener {
  private final RecommendFragment fragment;

  RecommendClickListener(RecommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_common_back:
        fragment.getActivity().onBackPressed();
        break;
      case R.id.txt_common_add:
        Log.e("test","-------------");
        break;
    }
  }
}
