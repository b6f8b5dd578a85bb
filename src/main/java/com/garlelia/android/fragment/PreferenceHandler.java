/*
 * Applies preference results to the UI. Code 1 hands the fetched preferenceList to the grid
 * adapter, and codes 2 and 3 show network and fetch-failure toasts. Code 11 recomputes the next
 * button from the adapter's current selection.
 */
package com.garlelia.android.fragment;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;

class PreferenceHandler extends Handler {
  private final PreferenceFragment fragment;

  PreferenceHandler(PreferenceFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        fragment.gridAdapter.setPreferences(fragment.preferenceList);
        break;
      case 2:
        ToastHelper.showCustomToast("网络异常");
        break;
      case 3:
        ToastHelper.showCustomToast("获取偏好失败");
        break;
      case 11:
        // at least three preferences must be chosen before finishing
        if (fragment.gridAdapter.getSelectedPreferences().size() >= 3) {
          // Example: with 4 tags selected the button is enabled and reads the done string followed
          // by " (4)". With 2 selected it is disabled and shows the default preference text.
          fragment.btn_next.setEnabled(true);
          fragment.btn_next.setText(fragment.getString(R.string.done) + " (" + fragment.gridAdapter.getSelectedPreferences().size() + ")");
        } else {
          fragment.btn_next.setEnabled(false);
          fragment.btn_next.setText(fragment.getString(R.string.preference_default));
        }
        break;
    }
  }
}
