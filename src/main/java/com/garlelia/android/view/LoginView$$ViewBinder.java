/*
 * Binds LoginView's six form widgets to their layout ids and sets all six fields to null on
 * unbind. Each lookup uses findRequiredView, so a missing id stops binding with an error that
 * names the field. castView converts the found view to the field's declared type. Binding has to
 * run before LoginView touches any of these fields.
 */
package com.garlelia.android.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class LoginView$$ViewBinder<T extends LoginView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_country_code, "field 'txt_country_code'");
        target.txt_country_code = finder.castView(view, R.id.txt_country_code, "field 'txt_country_code'");
        view = finder.findRequiredView(source, R.id.et_phone_number, "field 'et_phone_number'");
        target.et_phone_number = finder.castView(view, R.id.et_phone_number, "field 'et_phone_number'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete'");
        target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
        target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
        view = finder.findRequiredView(source, R.id.txt_forgot_password, "field 'txt_forgot_password'");
        target.txt_forgot_password = finder.castView(view, R.id.txt_forgot_password, "field 'txt_forgot_password'");
    }

    /**
     * After unbind the widget fields are null, so calls such as bindListeners or setCountryCode
     * would fail until bind runs again.
     */
    @Override public void unbind(T target) {
        target.txt_country_code = null;
        target.et_phone_number = null;
        target.et_password = null;
        target.img_delete = null;
        target.btn_next = null;
        target.txt_forgot_password = null;
    }
}
