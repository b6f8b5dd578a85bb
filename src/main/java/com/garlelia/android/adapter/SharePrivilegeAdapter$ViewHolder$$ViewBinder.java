/*
 * Binds two TextViews and an ImageView of a privilege row onto a SharePrivilegeAdapter.ViewHolder
 * by id, and nulls them in unbind.
 */
package com.garlelia.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SharePrivilegeAdapter$ViewHolder$$ViewBinder<T extends SharePrivilegeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is missing; castView matches each
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_promet, "field 'tv_promet'");
    target.tv_promet = finder.castView(view, R.id.tv_promet, "field 'tv_promet'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'img_icon'");
    target.img_icon = finder.castView(view, R.id.img_icon, "field 'img_icon'");
  }

  /**
   * Drops the three view references that bind set.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_promet = null;
    target.img_icon = null;
  }
}
