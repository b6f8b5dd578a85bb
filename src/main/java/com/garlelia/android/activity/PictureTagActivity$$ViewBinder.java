/*
 * Binds the two buttons, the hint text, the picture view and the tag frame of the picture tag
 * layout to the matching fields of PictureTagActivity through ButterKnife. Every lookup is
 * required, so binding fails if any of the five ids is missing. Unbinding nulls the same five
 * fields.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class PictureTagActivity$$ViewBinder<T extends PictureTagActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's type. The quoted name is used only for
   * the error message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_cancle, "field 'ib_cancle'");
    target.ib_cancle = finder.castView(view, R.id.ib_cancle, "field 'ib_cancle'");
    view = finder.findRequiredView(source, R.id.ib_next, "field 'ib_next'");
    target.ib_next = finder.castView(view, R.id.ib_next, "field 'ib_next'");
    view = finder.findRequiredView(source, R.id.tv_addinfo, "field 'tv_addinfo'");
    target.tv_addinfo = finder.castView(view, R.id.tv_addinfo, "field 'tv_addinfo'");
    view = finder.findRequiredView(source, R.id.img_picture, "field 'img_picture'");
    target.img_picture = finder.castView(view, R.id.img_picture, "field 'img_picture'");
    view = finder.findRequiredView(source, R.id.tagview, "field 'tagview'");
    target.tagview = finder.castView(view, R.id.tagview, "field 'tagview'");
  }

  @Override public void unbind(T target) {
    target.ib_cancle = null;
    target.ib_next = null;
    target.tv_addinfo = null;
    target.img_picture = null;
    target.tagview = null;
  }
}
