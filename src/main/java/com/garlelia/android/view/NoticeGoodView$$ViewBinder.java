/*
 * Finds the list and the default layout of a NoticeGoodView by id under source, casts them to the
 * field types and assigns them; unbind sets both back to null. A missing id makes binding fail.
 */
package com.garlelia.android.view;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class NoticeGoodView$$ViewBinder<T extends com.garlelia.android.view.NoticeGoodView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.good_listview, "field 'goodRecyclerView'");
    target.goodRecyclerView = finder.castView(view, R.id.good_listview, "field 'goodRecyclerView'");
    view = finder.findRequiredView(source, R.id.default_layout, "field 'defaultLayout'");
    target.defaultLayout = finder.castView(view, R.id.default_layout, "field 'defaultLayout'");
  }

  @Override
  public void unbind(T target) {
    target.goodRecyclerView = null;
    target.defaultLayout = null;
  }
}
