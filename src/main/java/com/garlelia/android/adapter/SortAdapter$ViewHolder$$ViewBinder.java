/*
 * Fills a quick-item ViewHolder's name, number and catalog fields by id from a source view, and
 * nulls them again on unbind. findRequiredView fails the bind if any id is missing. The quick
 * holder reaches this through ButterKnife.bind in its constructor.
 */
package com.garlelia.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SortAdapter$ViewHolder$$ViewBinder<T extends SortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_catalog, "field 'tv_catalog'");
    target.tv_catalog = finder.castView(view, R.id.tv_catalog, "field 'tv_catalog'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_number = null;
    target.tv_catalog = null;
  }
}
