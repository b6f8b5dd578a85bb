/*
 * Finds DialogActivity's camera and picture TextViews by id, stores them in the activity's fields
 * and attaches a click listener to each. findRequiredView fails with the given description when a
 * view is missing from the layout. unbind clears both fields, but the listeners set here stay on
 * the views.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class DialogActivity$$ViewBinder<T extends com.garlelia.android.activity.DialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_camera, "field 'cameraButton' and method 'onCamareClick'");
    target.cameraButton = finder.castView(view, R.id.dialog_camera, "field 'cameraButton'");
    // Each listener receives this binder and the target activity.
    view.setOnClickListener(new DialogCameraClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dialog_picture, "field 'pictureButton' and method 'onPicturePath'");
    target.pictureButton = finder.castView(view, R.id.dialog_picture, "field 'pictureButton'");
    view.setOnClickListener(new DialogPictureClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.cameraButton = null;
    target.pictureButton = null;
  }
}
