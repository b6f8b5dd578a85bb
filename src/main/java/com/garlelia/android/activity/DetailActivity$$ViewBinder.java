/*
 * Connects DetailActivity's view fields to the views in its layout. bind looks up each view by
 * resource id in source through the Finder, which requires the view to be present, then casts it
 * to the field's type and assigns it. unbind sets the same seven fields back to null. bind only
 * finds views once the target's content view has been set.
 */
package com.garlelia.android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;
import com.garlelia.android.view.BottomFunctionLayout;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_list_view, "field 'detailRecyclerView'");
    target.detailRecyclerView = finder.castView(view, R.id.detail_list_view, "field 'detailRecyclerView'");
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    // The field name and the id differ: txt_common_right holds R.id.txt_right_image, the id that
    // DetailActivity.onClick matches for the more menu.
    view = finder.findRequiredView(source, R.id.txt_right_image, "field 'txt_common_right'");
    target.txt_common_right = finder.castView(view, R.id.txt_right_image, "field 'txt_common_right'");
    view = finder.findRequiredView(source, R.id.txt_right_second_image, "field 'txt_right_second_image'");
    target.txt_right_second_image = finder.castView(view, R.id.txt_right_second_image, "field 'txt_right_second_image'");
    view = finder.findRequiredView(source, R.id.detail_bottom_layout, "field 'bottomFunctionLayout'");
    target.bottomFunctionLayout = finder.castView(view, R.id.detail_bottom_layout, "field 'bottomFunctionLayout'");
    view = finder.findRequiredView(source, R.id.detail_x_refresh_layout, "field 'xRefreshViewLayout'");
    target.xRefreshViewLayout = finder.castView(view, R.id.detail_x_refresh_layout, "field 'xRefreshViewLayout'");
  }

  /**
   * Clears the same fields bind assigned, in the same order, so the views are no longer referenced
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.detailRecyclerView = null;
    target.txt_common_title = null;
    target.img_common_back = null;
    target.txt_common_right = null;
    target.txt_right_second_image = null;
    target.bottomFunctionLayout = null;
    target.xRefreshViewLayout = null;
  }
}
