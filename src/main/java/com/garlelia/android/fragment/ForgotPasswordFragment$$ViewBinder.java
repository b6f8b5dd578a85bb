/*
 * Connects ForgotPasswordFragment's view fields to its inflated layout for ButterKnife. bind looks
 * up each of the eleven ids in the source view, checks the view against the field's declared type
 * and stores it. unbind clears the same fields. ButterKnife.bind(this, view) in the fragment's
 * createView reaches this class through its $$ViewBinder name, so the fields are set before
 * setupViews reads them.
 */
package com.garlelia.android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class ForgotPasswordFragment$$ViewBinder<T extends com.garlelia.android.fragment.ForgotPasswordFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, quoting the field description, if the id is absent from source.
   * castView throws the same way if the view is not of the field's type. A layout missing any of
   * these views therefore fails at binding instead of leaving a null field for later code.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.layout_title = finder.castView(view, R.id.layout_title, "field 'layout_title'");
    view = finder.findRequiredView(source, R.id.layout_check_phone_number, "field 'layout_check_phone_number'");
    target.layout_check_phone_number = finder.castView(view, R.id.layout_check_phone_number, "field 'layout_check_phone_number'");
    view = finder.findRequiredView(source, R.id.layout_reset_password, "field 'layout_reset_password'");
    target.layout_reset_password = finder.castView(view, R.id.layout_reset_password, "field 'layout_reset_password'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'et_phone_number'");
    target.et_phone_number = finder.castView(view, R.id.et_phone_number, "field 'et_phone_number'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    view = finder.findRequiredView(source, R.id.txt_get_code, "field 'txt_get_code'");
    target.txt_get_code = finder.castView(view, R.id.txt_get_code, "field 'txt_get_code'");
    view = finder.findRequiredView(source, R.id.txt_country_code, "field 'txt_country_code'");
    target.txt_country_code = finder.castView(view, R.id.txt_country_code, "field 'txt_country_code'");
    view = finder.findRequiredView(source, R.id.img_down, "field 'img_down'");
    target.img_down = finder.castView(view, R.id.img_down, "field 'img_down'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'et_new_password'");
    target.et_new_password = finder.castView(view, R.id.et_new_password, "field 'et_new_password'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
  }

  /**
   * Nulls every field that bind set, so the fragment no longer refers to the inflated views, and
   * any of these fields read after this call is null.
   */
  @Override public void unbind(T target) {
    target.layout_title = null;
    target.layout_check_phone_number = null;
    target.layout_reset_password = null;
    target.et_phone_number = null;
    target.et_code = null;
    target.btn_next = null;
    target.txt_get_code = null;
    target.txt_country_code = null;
    target.img_down = null;
    target.et_new_password = null;
    target.btn_save = null;
  }
}
