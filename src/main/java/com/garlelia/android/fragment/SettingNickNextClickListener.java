/*
 * Butter Knife debounced click binding for the nickname screen's next control; rapid repeat clicks
 * are dropped before fragment.next runs.
 */
package com.garlelia.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingNickNextClickListener extends DebouncingOnClickListener {
  private final SettingNickFragment$$ViewBinder binder;
  private final SettingNickFragment fragment;

  SettingNickNextClickListener(SettingNickFragment$$ViewBinder binder, SettingNickFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.next();
  }
}
