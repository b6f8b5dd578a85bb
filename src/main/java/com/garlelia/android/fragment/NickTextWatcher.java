/*
 * Keeps SettingNickFragment's next button enabled only while the nickname has a character that is
 * not whitespace, checking after every edit; the other two watcher callbacks do nothing.
 */
package com.garlelia.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class NickTextWatcher implements TextWatcher {
  private final SettingNickFragment fragment;

  NickTextWatcher(SettingNickFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // 昵称不为空才能下一步
    fragment.btn_next.setEnabled(s.toString().trim().length() > 0);
  }
}
