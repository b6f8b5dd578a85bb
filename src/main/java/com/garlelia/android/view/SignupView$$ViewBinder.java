/*
 * ButterKnife.bind uses this binder for SignupView. bind looks up each of the seven ids in the
 * source and stores the view, cast to the field's declared type, into the matching field; unbind
 * clears those fields again. The field description passed with each id is the text used in the
 * error raised when a required view is absent.
 */
package com.garlelia.android.view;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SignupView$$ViewBinder<T extends SignupView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_country_code, "field 'txt_country_code'");
        target.txt_country_code = finder.castView(view, R.id.txt_country_code, "field 'txt_country_code'");
        view = finder.findRequiredView(source, R.id.et_phone_number, "field 'et_phone_number'");
        target.et_phone_number = finder.castView(view, R.id.et_phone_number, "field 'et_phone_number'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        view = finder.findRequiredView(source, R.id.txt_get_code, "field 'txt_get_code'");
        target.txt_get_code = finder.castView(view, R.id.txt_get_code, "field 'txt_get_code'");
        view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement'");
        target.cb_agreement = finder.castView(view, R.id.cb_agreement, "field 'cb_agreement'");
        view = finder.findRequiredView(source, R.id.txt_agreement, "field 'txt_agreement'");
        target.txt_agreement = finder.castView(view, R.id.txt_agreement, "field 'txt_agreement'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
        target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
    }

    /**
     * Dropping these references lets the view objects be released while the SignupView object
     * itself lives on. Fields read after this point are null.
     */
    @Override public void unbind(T target) {
        target.txt_country_code = null;
        target.et_phone_number = null;
        target.et_code = null;
        target.txt_get_code = null;
        target.cb_agreement = null;
        target.txt_agreement = null;
        target.btn_next = null;
    }
}
