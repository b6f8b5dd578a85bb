/*
 * Binds CountryFragment's six view fields through ButterKnife: bind finds each required view by id
 * and casts it into the matching field, and unbind clears all six to null so the fragment drops
 * its view references.
 */
package com.garlelia.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class CountryFragment$$ViewBinder<T extends CountryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_title = finder.castView(view, R.id.layout_title, "field 'layout_title'");
    view = finder.findRequiredView(source, R.id.lv_country, "field 'lv_country'");
    target.lv_country = finder.castView(view, R.id.lv_country, "field 'lv_country'");
    view = finder.findRequiredView(source, R.id.layout_suspension, "field 'layout_suspension'");
    target.layout_suspension = finder.castView(view, R.id.layout_suspension, "field 'layout_suspension'");
    // The view with id sidrbar goes into the field named quickSideBar; the description string
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'quickSideBar'");
    target.quickSideBar = finder.castView(view, R.id.sidrbar, "field 'quickSideBar'");
    view = finder.findRequiredView(source, R.id.tv_suspension, "field 'tv_suspension'");
    target.tv_suspension = finder.castView(view, R.id.tv_suspension, "field 'tv_suspension'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'tv_dialog'");
    target.tv_dialog = finder.castView(view, R.id.tv_dialog, "field 'tv_dialog'");
  }

  /**
   * Every field set in bind is cleared here, so a field added to one method needs the same line in
   * the other.
   */
  @Override public void unbind(T target) {
    target.layout_title = null;
    target.lv_country = null;
    target.layout_suspension = null;
    target.quickSideBar = null;
    target.tv_suspension = null;
    target.tv_dialog = null;
  }
}
