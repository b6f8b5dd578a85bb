/*
 * Binds SettingNickFragment's title bar, nickname field and next button by id, and routes button
 * clicks to next(). Every view is required, so a missing id or wrong view type fails during bind.
 * unbind clears the three fields.
 */
package com.garlelia.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garlelia.android.R;

// Generated code from Butter Knife. Do not modify!
public class SettingNickFragment$$ViewBinder<T extends com.garlelia.android.fragment.SettingNickFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_title = finder.castView(view, R.id.layout_title, "field 'layout_title'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'et_nick_name'");
    target.et_nick_name = finder.castView(view, R.id.et_nick_name, "field 'et_nick_name'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so next() runs once per tap even if the user double-taps.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.next();
        }
      });
  }

  @Override public void unbind(T target) {
    target.layout_title = null;
    target.et_nick_name = null;
    target.btn_next = null;
  }
}
