/*
 * Binds HomeFragment's views by id and wires the add button to click and long-click listeners;
 * unbind clears the same five fields.
 */
package com.garlelia.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class HomeFragment$$ViewBinder<T extends com.garlelia.android.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and names the field in its
    // message.
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    view = finder.findRequiredView(source, R.id.txt_common_add, "field 'txt_common_add', method 'onAddClick', and method 'onLongClick'");
    target.txt_common_add = finder.castView(view, R.id.txt_common_add, "field 'txt_common_add'");
    // Both listeners receive this binder and the target fragment.
    view.setOnClickListener(new HomeAddClickListener(this, target));
    view.setOnLongClickListener(new HomeLongClickListener(this, target));
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.home_listview, "field 'home_listview'");
    target.home_listview = finder.castView(view, R.id.home_listview, "field 'home_listview'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
  }

  /**
   * Nulls every bound field so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.txt_common_title = null;
    target.txt_common_add = null;
    target.refreshView = null;
    target.home_listview = null;
    target.layout_empty = null;
  }
}
