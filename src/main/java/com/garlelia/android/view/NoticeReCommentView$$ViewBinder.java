/*
 * Finds the list and the default layout of a NoticeReCommentView by id under source, casts them to
 * the field types and assigns them; unbind sets both fields back to null. Either id missing from
 * the layout makes binding fail.
 */
package com.garlelia.android.view;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class NoticeReCommentView$$ViewBinder<T extends com.garlelia.android.view.NoticeReCommentView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recomment_listview, "field 'recommentRecyclerView'");
    target.recommentRecyclerView = finder.castView(view, R.id.recomment_listview, "field 'recommentRecyclerView'");
    view = finder.findRequiredView(source, R.id.default_layout, "field 'defaultLayout'");
    target.defaultLayout = finder.castView(view, R.id.default_layout, "field 'defaultLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recommentRecyclerView = null;
    target.defaultLayout = null;
  }
}
