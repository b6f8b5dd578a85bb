/*
 * Binds the fields of AddContactAdapter.ViewHolder to one row's views for ButterKnife. bind finds
 * img_head, ib_operation, tv_name and tv_detail in source by id and casts each one to its field's
 * type. unbind sets the same four fields back to null.
 */
package com.garlelia.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class AddContactAdapter$ViewHolder$$ViewBinder<T extends AddContactAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error that names the quoted field when the row layout lacks that
    // id.
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    // castView fails with the same field name if the found view is not the field's type.
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.ib_operation, "field 'ib_operation'");
    target.ib_operation = finder.castView(view, R.id.ib_operation, "field 'ib_operation'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
  }

  @Override public void unbind(T target) {
    target.img_head = null;
    target.ib_operation = null;
    target.tv_name = null;
    target.tv_detail = null;
  }
}
