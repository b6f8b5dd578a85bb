/*
 * Binds the welcome pager and dot row to WelComeActivity's fields and sets click listeners on the
 * login, sign-up and look-around buttons, each listener built with this binder and the target.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class WelComeActivity$$ViewBinder<T extends com.garlelia.android.activity.WelComeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_welcome, "field 'vp_welcome'");
    target.vp_welcome = finder.castView(view, R.id.vp_welcome, "field 'vp_welcome'");
    view = finder.findRequiredView(source, R.id.layout_dots, "field 'layout_dots'");
    target.layout_dots = finder.castView(view, R.id.layout_dots, "field 'layout_dots'");
    // These three views are found only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    view.setOnClickListener(new WelcomeLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_signup, "method 'signUp'");
    view.setOnClickListener(new WelcomeSignUpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_look, "method 'lookAround'");
    view.setOnClickListener(new WelcomeLookClickListener(this, target));
  }

  /**
   * Only the two fields are cleared; the three click listeners stay attached to their buttons.
   */
  @Override public void unbind(T target) {
    target.vp_welcome = null;
    target.layout_dots = null;
  }
}
