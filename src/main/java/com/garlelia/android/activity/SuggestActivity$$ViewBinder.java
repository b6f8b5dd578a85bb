/*
 * Binds SuggestActivity's back icon, title, upload text and suggestion edit box through
 * ButterKnife's Finder, looking each view up by id and casting it to the field's type; unbind
 * clears the same four fields.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SuggestActivity$$ViewBinder<T extends com.garlelia.android.activity.SuggestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    // The view with id txt_common_add goes into the field uploadText, so here the id and the field
    // name differ.
    view = finder.findRequiredView(source, R.id.txt_common_add, "field 'uploadText'");
    target.uploadText = finder.castView(view, R.id.txt_common_add, "field 'uploadText'");
    view = finder.findRequiredView(source, R.id.suggest_edit, "field 'suggestEdit'");
    target.suggestEdit = finder.castView(view, R.id.suggest_edit, "field 'suggestEdit'");
  }

  @Override public void unbind(T target) {
    target.img_common_back = null;
    target.txt_common_title = null;
    target.uploadText = null;
    target.suggestEdit = null;
  }
}
