/*
 * Fills the four view fields of FriendTypeAdapter.ViewHolder by resource id when ButterKnife.bind
 * runs in the holder constructor, and nulls them again in unbind.
 */
package com.garlelia.android.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garlelia.android.R;

public class FriendTypeAdapter$ViewHolder$$ViewBinder<T extends FriendTypeAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if the layout lacks the id, and castView
   * converts the view to the field's type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.layout_count, "field 'layout_count'");
    target.layout_count = finder.castView(view, R.id.layout_count, "field 'layout_count'");
  }

  /**
   * After this, reading any holder field gives null.
   */
  @Override public void unbind(T target) {
    target.img_head = null;
    target.tv_count = null;
    target.tv_name = null;
    target.layout_count = null;
  }
}
