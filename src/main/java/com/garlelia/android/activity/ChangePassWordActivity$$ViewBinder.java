/*
 * Binds the five views of ChangePassWordActivity to its fields when ButterKnife.bind(this) runs.
 * Each id is looked up with findRequiredView, which fails with the field's description if the
 * layout lacks it, and is then cast to the field's type. unbind sets the same fields back to null,
 * so the activity drops its view references.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class ChangePassWordActivity$$ViewBinder<T extends com.garlelia.android.activity.ChangePassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised for a missing or wrongly typed view.
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'et_old_password'");
    target.et_old_password = finder.castView(view, R.id.et_old_password, "field 'et_old_password'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'et_new_password'");
    target.et_new_password = finder.castView(view, R.id.et_new_password, "field 'et_new_password'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
  }

  @Override public void unbind(T target) {
    target.txt_common_title = null;
    target.img_common_back = null;
    target.et_old_password = null;
    target.et_new_password = null;
    target.btn_save = null;
  }
}
