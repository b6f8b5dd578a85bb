/*
 * Binds SettingGenderFragment's button, title bar and gender RadioGroup by id, and sends button
 * clicks to next(). Each view is required, so a missing or mistyped id fails at bind time. unbind
 * clears the three fields, but the click listener stays on the button view.
 */
package com.garlelia.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garlelia.android.R;

// Generated code from Butter Knife. Do not modify!
public class SettingGenderFragment$$ViewBinder<T extends com.garlelia.android.fragment.SettingGenderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not run next() twice or replace the fragment twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.next();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_title = finder.castView(view, R.id.layout_title, "field 'layout_title'");
    view = finder.findRequiredView(source, R.id.rg_gender, "field 'rg_gender'");
    target.rg_gender = finder.castView(view, R.id.rg_gender, "field 'rg_gender'");
  }

  @Override public void unbind(T target) {
    target.btn_next = null;
    target.layout_title = null;
    target.rg_gender = null;
  }
}
