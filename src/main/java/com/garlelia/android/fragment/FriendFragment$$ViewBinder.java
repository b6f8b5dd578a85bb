/*
 * Binds FriendFragment's four ButterKnife fields to its layout and gives txt_common_add a click
 * listener that calls the fragment's onAddClick. unbind clears the four fields.
 */
package com.garlelia.android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;

public class FriendFragment$$ViewBinder<T extends com.garlelia.android.fragment.FriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    // The description names both the field and the method, so an error about a missing view
    // mentions both uses. The view found here also receives the listener below.
    view = finder.findRequiredView(source, R.id.txt_common_add, "field 'txt_common_add' and method 'onAddClick'");
    target.txt_common_add = finder.castView(view, R.id.txt_common_add, "field 'txt_common_add'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a fast double tap reaches onAddClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAddClick();
        }
      });
    view = finder.findRequiredView(source, R.id.friend_recycler_view, "field 'friend_recycler_view'");
    target.friend_recycler_view = finder.castView(view, R.id.friend_recycler_view, "field 'friend_recycler_view'");
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.txt_common_title = null;
    target.txt_common_add = null;
    target.friend_recycler_view = null;
    target.refreshView = null;
  }
}
