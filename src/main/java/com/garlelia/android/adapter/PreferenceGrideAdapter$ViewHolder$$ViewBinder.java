/*
 * Binds and releases the four views of a preference grid cell for
 * PreferenceGrideAdapter.ViewHolder. bind finds each id under source, failing if it is absent,
 * casts the view to the field's type and stores it. unbind nulls the same four fields.
 */
package com.garlelia.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class PreferenceGrideAdapter$ViewHolder$$ViewBinder<T extends PreferenceGrideAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layout_item'");
    // layout_item is cast to RelativeLayout; the adapter attaches each cell's click listener to
    // this view.
    target.layout_item = finder.castView(view, R.id.layout_item, "field 'layout_item'");
    view = finder.findRequiredView(source, R.id.img_logo, "field 'img_logo'");
    target.img_logo = finder.castView(view, R.id.img_logo, "field 'img_logo'");
    view = finder.findRequiredView(source, R.id.img_logo_on, "field 'img_logo_on'");
    target.img_logo_on = finder.castView(view, R.id.img_logo_on, "field 'img_logo_on'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override
  public void unbind(T target) {
    target.layout_item = null;
    target.img_logo = null;
    target.img_logo_on = null;
    target.tv_name = null;
  }
}
