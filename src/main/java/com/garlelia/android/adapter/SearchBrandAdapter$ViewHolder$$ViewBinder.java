/*
 * Looks up the five views of a search row by id in a given source and stores them in a
 * SearchBrandAdapter.ViewHolder, each cast to its field's type; unbind clears the same fields.
 * ButterKnife finds this class by its name when the holder calls ButterKnife.bind.
 */
package com.garlelia.android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SearchBrandAdapter$ViewHolder$$ViewBinder<T extends SearchBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name in its message if the id is absent from the
   * source. castView then casts the view to the declared field type, LinearLayout for
   * layout_create and TextView for the others.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_create, "field 'layout_create'");
    target.layout_create = finder.castView(view, R.id.layout_create, "field 'layout_create'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_promet, "field 'tv_promet'");
    target.tv_promet = finder.castView(view, R.id.tv_promet, "field 'tv_promet'");
    view = finder.findRequiredView(source, R.id.tv_only_name, "field 'tv_only_name'");
    target.tv_only_name = finder.castView(view, R.id.tv_only_name, "field 'tv_only_name'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
  }

  /**
   * Nulls every field that bind assigned, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.layout_create = null;
    target.tv_name = null;
    target.tv_promet = null;
    target.tv_only_name = null;
    target.tv_state = null;
  }
}
