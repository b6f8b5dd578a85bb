/*
 * Connects SameInfoActivity's six view fields to their layout views by id and sets the back
 * button's click listener; unbind clears the same fields. The type bound lets it serve
 * SameInfoActivity or any subclass.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SameInfoActivity$$ViewBinder<T extends SameInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butter Knife's findRequiredView fails with this description when the id is missing from the
    // layout, naming the field and method that needed it.
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onBackClick'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(new SameInfoBackClickListener(this, target));
    target.txt_common_title = finder.castView(finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'"), R.id.txt_common_title, "field 'txt_common_title'");
    target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
    target.lv_same_info = finder.castView(finder.findRequiredView(source, R.id.lv_same_info, "field 'lv_same_info'"), R.id.lv_same_info, "field 'lv_same_info'");
    target.layout_content = finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'");
    target.layout_empty = finder.castView(finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'"), R.id.layout_empty, "field 'layout_empty'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields stops the activity from keeping references to views after unbinding.
    target.img_common_back = null;
    target.txt_common_title = null;
    target.tv_count = null;
    target.lv_same_info = null;
    target.layout_content = null;
    target.layout_empty = null;
  }
}
