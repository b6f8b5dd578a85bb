/*
 * Binds the image screen's frame and image views into a SingleImageActivity by id, casting each to
 * its field type, and unbind sets both back to null. No listeners are set here; the activity adds
 * its own click listener after binding.
 */
package com.garlelia.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SingleImageActivity$$ViewBinder<T extends com.garlelia.android.activity.SingleImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.single_image_layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.single_image_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.single_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.single_image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.frameLayout = null;
    target.imageView = null;
  }
}
