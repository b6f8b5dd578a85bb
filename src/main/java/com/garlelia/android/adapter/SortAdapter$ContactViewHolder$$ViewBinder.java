/*
 * Fills a ContactViewHolder's name, follow button and catalog fields by id from a source view, and
 * clears them on unbind so the holder no longer refers to those views. findRequiredView fails the
 * bind if any of the three ids is missing from the layout. The contact holder reaches this through
 * ButterKnife.bind in its constructor.
 */
package com.garlelia.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SortAdapter$ContactViewHolder$$ViewBinder<T extends SortAdapter.ContactViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ib_follow, "field 'ib_follow'");
    target.ib_follow = finder.castView(view, R.id.ib_follow, "field 'ib_follow'");
    view = finder.findRequiredView(source, R.id.tv_catalog, "field 'tv_catalog'");
    target.tv_catalog = finder.castView(view, R.id.tv_catalog, "field 'tv_catalog'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.ib_follow = null;
    target.tv_catalog = null;
  }
}
