/*
 * Binds MainActivity's bottom tab layout and its two unread-count text views. bind finds each view
 * by id in the source, casts it to the field's type and assigns it; findRequiredView makes all
 * three required. unbind nulls the same three fields so the activity no longer holds the views.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class MainActivity$$ViewBinder<T extends com.garlelia.android.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.bottom_layout = finder.castView(view, R.id.bottom_layout, "field 'bottom_layout'");
    view = finder.findRequiredView(source, R.id.unread_friend_number, "field 'unread_friend_number'");
    target.unread_friend_number = finder.castView(view, R.id.unread_friend_number, "field 'unread_friend_number'");
    view = finder.findRequiredView(source, R.id.unread_notice_number, "field 'unread_notice_number'");
    target.unread_notice_number = finder.castView(view, R.id.unread_notice_number, "field 'unread_notice_number'");
  }

  @Override public void unbind(T target) {
    target.bottom_layout = null;
    target.unread_friend_number = null;
    target.unread_notice_number = null;
  }
}
