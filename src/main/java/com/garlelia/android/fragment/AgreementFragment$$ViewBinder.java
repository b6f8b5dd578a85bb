/*
 * Connects AgreementFragment's layout_title field to its view through ButterKnife: bind looks up
 * the required view by id and casts it into the field, and unbind sets the field back to null.
 */
package com.garlelia.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class AgreementFragment$$ViewBinder<T extends AgreementFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_title = finder.castView(view, R.id.layout_title, "field 'layout_title'");
  }

  @Override
  public void unbind(T target) {
    target.layout_title = null;

  }
}
