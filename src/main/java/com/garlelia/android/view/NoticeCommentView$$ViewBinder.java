/*
 * Finds the comment list and the default layout of a NoticeCommentView by id under source, casts
 * them to the field types and assigns them; unbind sets both back to null. Both lookups are
 * required, so a missing id makes binding fail.
 */
package com.garlelia.android.view;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class NoticeCommentView$$ViewBinder<T extends com.garlelia.android.view.NoticeCommentView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_listview, "field 'commentRecyclerView'");
    target.commentRecyclerView = finder.castView(view, R.id.comment_listview, "field 'commentRecyclerView'");
    view = finder.findRequiredView(source, R.id.default_layout, "field 'defaultLayout'");
    target.defaultLayout = finder.castView(view, R.id.default_layout, "field 'defaultLayout'");
  }

  @Override
  public void unbind(T target) {
    target.commentRecyclerView = null;
    target.defaultLayout = null;
  }
}
