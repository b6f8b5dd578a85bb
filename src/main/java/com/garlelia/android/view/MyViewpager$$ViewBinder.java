/*
 * Looks up the tab host, underline, pager and header frame of a MyViewpager by id under source and
 * stores them in its fields, and unbind clears them again. Each lookup is required, so an id
 * absent from the layout makes binding fail instead of leaving a null field.
 */
package com.garlelia.android.view;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class MyViewpager$$ViewBinder<T extends com.garlelia.android.view.MyViewpager> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_host, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, R.id.tab_host, "field 'mTabHost'");
    view = finder.findRequiredView(source, R.id.tab_underline, "field 'mUnderline'");
    // The underline field is a plain View, so no cast is needed.
    target.mUnderline = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.view_pager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.vp_head, "field 'vp_head'");
    target.vp_head = finder.castView(view, R.id.vp_head, "field 'vp_head'");
  }

  @Override
  public void unbind(T target) {
    target.mTabHost = null;
    target.mUnderline = null;
    target.mViewpager = null;
    target.vp_head = null;
  }
}
