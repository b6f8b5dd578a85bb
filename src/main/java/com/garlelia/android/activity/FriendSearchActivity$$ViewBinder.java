/*
 * Binds FriendSearchActivity's four views from a source root by id, and unbind clears them again.
 * bind looks up each view as required, casts it into the target's field, and gives the cancel view
 * a FriendSearchBackClickListener built from this binder and the target. unbind nulls the same
 * four fields, so it must run after bind, and the fields are unusable afterwards.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class FriendSearchActivity$$ViewBinder<T extends FriendSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.et_search_friend = finder.castView(finder.findRequiredView(source, R.id.et_search_friend, "field 'et_search_friend'"), R.id.et_search_friend, "field 'et_search_friend'");
    // The lookup is kept in view so that one instance receives both the field assignment and the
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onCancleClick'");
    target.tv_cancle = finder.castView(view, R.id.tv_cancle, "field 'tv_cancle'");
    view.setOnClickListener(new FriendSearchBackClickListener(this, target));
    target.listview_search = finder.castView(finder.findRequiredView(source, R.id.listview_search, "field 'listview_search'"), R.id.listview_search, "field 'listview_search'");
    target.layout_empty = finder.castView(finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'"), R.id.layout_empty, "field 'layout_empty'");
  }

  @Override public void unbind(T target) {
    target.et_search_friend = null;
    target.tv_cancle = null;
    target.listview_search = null;
    target.layout_empty = null;
  }
}
