/*
 * ButterKnife view binder for CommendActivity: bind looks up the eight views of its layout by id
 * and stores them in the activity's fields, and unbind clears them again. Every lookup is
 * required, so bind only works once the layout holding all eight ids is in place.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class CommendActivity$$ViewBinder<T extends com.garlelia.android.activity.CommendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found by id in source and then cast to the field's declared type. The
   * quoted string only names the field in the error ButterKnife raises when a view is absent or of
   * another type, so one missing id fails the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
    view = finder.findRequiredView(source, R.id.img_recommend_pic, "field 'img_recommend_pic'");
    target.img_recommend_pic = finder.castView(view, R.id.img_recommend_pic, "field 'img_recommend_pic'");
    view = finder.findRequiredView(source, R.id.tv_share_content, "field 'tv_share_content'");
    target.tv_share_content = finder.castView(view, R.id.tv_share_content, "field 'tv_share_content'");
  }

  /**
   * Drops every view reference the target holds, so the views can be released; the fields read
   * null afterwards.
   */
  @Override public void unbind(T target) {
    target.txt_common_title = null;
    target.img_common_back = null;
    target.et_content = null;
    target.tv_send = null;
    target.listview = null;
    target.layout_empty = null;
    target.img_recommend_pic = null;
    target.tv_share_content = null;
  }
}
