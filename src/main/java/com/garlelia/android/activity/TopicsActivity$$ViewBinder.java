/*
 * Connects the four view fields of TopicsActivity to its layout: bind finds each required view by
 * id inside source and casts it into the matching field, and unbind sets the same four fields back
 * to null.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class TopicsActivity$$ViewBinder<T extends TopicsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds and then casts; the quoted field description only appears in the error
    // raised when the view is absent or has the wrong type.
    view = finder.findRequiredView(source, R.id.topics_x_refresh_layout, "field 'xRefreshViewLayout'");
    target.xRefreshViewLayout = finder.castView(view, R.id.topics_x_refresh_layout, "field 'xRefreshViewLayout'");
    view = finder.findRequiredView(source, R.id.topics_list_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.topics_list_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
  }

  @Override public void unbind(T target) {
    target.xRefreshViewLayout = null;
    target.recyclerView = null;
    target.txt_common_title = null;
    target.img_common_back = null;
  }
}
