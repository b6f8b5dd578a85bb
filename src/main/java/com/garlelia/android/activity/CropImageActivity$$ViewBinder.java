/*
 * ButterKnife view binder for CropImageActivity that finds the crop view and the cancel and OK
 * buttons by id, casts them into the activity's fields and fails with the quoted field name if one
 * is missing; unbind clears all three.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class CropImageActivity$$ViewBinder<T extends com.garlelia.android.activity.CropImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crop_image_view, "field 'cropImageView'");
    target.cropImageView = finder.castView(view, R.id.crop_image_view, "field 'cropImageView'");
    view = finder.findRequiredView(source, R.id.crop_image_cancel, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.crop_image_cancel, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.crop_image_ok, "field 'okButton'");
    target.okButton = finder.castView(view, R.id.crop_image_ok, "field 'okButton'");
  }

  @Override public void unbind(T target) {
    target.cropImageView = null;
    target.cancelButton = null;
    target.okButton = null;
  }
}
