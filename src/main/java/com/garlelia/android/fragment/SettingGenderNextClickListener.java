/*
 * Butter Knife debounced click binding for the gender setting screen's next control; rapid repeat
 * clicks are dropped before fragment.next runs.
 */
package com.garlelia.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingGenderNextClickListener extends DebouncingOnClickListener {
  private final SettingGenderFragment$$ViewBinder binder;
  private final SettingGenderFragment fragment;

  SettingGenderNextClickListener(SettingGenderFragment$$ViewBinder binder, SettingGenderFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.next();
  }
}
