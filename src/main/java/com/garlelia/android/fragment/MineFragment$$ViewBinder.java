/*
 * Connects MineFragment's view fields to the views of its layout. bind looks up each of eleven ids
 * in source through the finder, casts the view to the field's type and assigns it; unbind sets the
 * same eleven fields back to null. Fields and ids are matched one to one, and each string names
 * the field for the error raised when a required view is missing or has the wrong type.
 */
package com.garlelia.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

/**
 * T may be MineFragment or any subclass, since only its fields are accessed.
 */
public class MineFragment$$ViewBinder<T extends com.garlelia.android.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup before its cast and assignment.
    View view;
    // A required lookup fails instead of leaving the field null when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.personal_function_list, "field 'personalListView'");
    target.personalListView = finder.castView(view, R.id.personal_function_list, "field 'personalListView'");
    view = finder.findRequiredView(source, R.id.personal_layout_title, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.personal_layout_title, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.personal_layout_title_black, "field 'blackTitleLayout'");
    target.blackTitleLayout = finder.castView(view, R.id.personal_layout_title_black, "field 'blackTitleLayout'");
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    view = finder.findRequiredView(source, R.id.txt_common_title_black, "field 'txt_common_title_black'");
    target.txt_common_title_black = finder.castView(view, R.id.txt_common_title_black, "field 'txt_common_title_black'");
    // The id and the field name differ here: txt_left_function_black fills txt_title_left_black.
    view = finder.findRequiredView(source, R.id.txt_left_function_black, "field 'txt_title_left_black'");
    target.txt_title_left_black = finder.castView(view, R.id.txt_left_function_black, "field 'txt_title_left_black'");
    view = finder.findRequiredView(source, R.id.img_common_back_black, "field 'img_common_back_black'");
    target.img_common_back_black = finder.castView(view, R.id.img_common_back_black, "field 'img_common_back_black'");
    view = finder.findRequiredView(source, R.id.txt_right_image, "field 'txt_right_image'");
    target.txt_right_image = finder.castView(view, R.id.txt_right_image, "field 'txt_right_image'");
    view = finder.findRequiredView(source, R.id.txt_right_image_black, "field 'txt_right_image_black'");
    target.txt_right_image_black = finder.castView(view, R.id.txt_right_image_black, "field 'txt_right_image_black'");
    view = finder.findRequiredView(source, R.id.personal_function_bg_image, "field 'personBgImage'");
    target.personBgImage = finder.castView(view, R.id.personal_function_bg_image, "field 'personBgImage'");
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
  }

  /**
   * Clears every bound field so the fragment no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.personalListView = null;
    target.titleLayout = null;
    target.blackTitleLayout = null;
    target.txt_common_title = null;
    target.txt_common_title_black = null;
    target.txt_title_left_black = null;
    target.img_common_back_black = null;
    target.txt_right_image = null;
    target.txt_right_image_black = null;
    target.personBgImage = null;
    target.img_common_back = null;
  }
}
