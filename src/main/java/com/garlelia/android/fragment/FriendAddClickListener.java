/*
 * Butter Knife click binding for the friend screen's add control. The debouncing base class drops
 * rapid repeat clicks before doClick calls fragment.onAddClick.
 */
package com.garlelia.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendAddClickListener extends DebouncingOnClickListener {
  private final FriendFragment$$ViewBinder binder;
  private final FriendFragment fragment;

  FriendAddClickListener(FriendFragment$$ViewBinder binder, FriendFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onAddClick();
  }
}
