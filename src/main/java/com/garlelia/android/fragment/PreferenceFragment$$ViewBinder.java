/*
 * Binds PreferenceFragment's three annotated fields to views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup is required: a missing id or a view of the wrong
 * type raises an error, and the quoted field name in the message identifies which one.
 */
package com.garlelia.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garlelia.android.R;

// Generated code from Butter Knife. Do not modify!
public class PreferenceFragment$$ViewBinder<T extends com.garlelia.android.fragment.PreferenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_title = finder.castView(view, R.id.layout_title, "field 'layout_title'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    view = finder.findRequiredView(source, R.id.gv_preference, "field 'gv_preference'");
    target.gv_preference = finder.castView(view, R.id.gv_preference, "field 'gv_preference'");
  }

  /**
   * Setting the fields to null releases the view references once the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.layout_title = null;
    target.btn_next = null;
    target.gv_preference = null;
  }
}
