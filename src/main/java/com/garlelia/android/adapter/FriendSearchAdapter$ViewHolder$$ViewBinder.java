/*
 * Fills the six view fields of FriendSearchAdapter.ViewHolder from a root view by resource id and
 * clears them again; ButterKnife calls it when the holder constructor runs ButterKnife.bind.
 */
package com.garlelia.android.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garlelia.android.R;

public class FriendSearchAdapter$ViewHolder$$ViewBinder<T extends FriendSearchAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with the quoted field description if the layout lacks
   * that id, and castView converts the found view to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.ib_operation, "field 'ib_operation'");
    target.ib_operation = finder.castView(view, R.id.ib_operation, "field 'ib_operation'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    view = finder.findRequiredView(source, R.id.layout_picture, "field 'layout_picture'");
    target.layout_picture = finder.castView(view, R.id.layout_picture, "field 'layout_picture'");
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layout_share'");
    target.layout_share = finder.castView(view, R.id.layout_share, "field 'layout_share'");
  }

  /**
   * Nulls every bound field, so any later access through the holder sees null rather than the old
   * views.
   */
  @Override public void unbind(T target) {
    target.img_head = null;
    target.ib_operation = null;
    target.tv_name = null;
    target.tv_detail = null;
    target.layout_picture = null;
    target.layout_share = null;
  }
}
