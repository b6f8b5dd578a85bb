/*
 * Binds six views of the picture gallery layout to the matching fields of PictureGalleryActivity
 * through ButterKnife's finder, and unbind sets the same six fields back to null. Each lookup uses
 * findRequiredView, so binding fails when an id is missing from the layout. The quoted field name
 * is passed only so that the failure message can say which field went unbound.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class PictureGalleryActivity$$ViewBinder<T extends PictureGalleryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first looked up by id in source, then cast to the field's declared type before it
   * is assigned.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_gallery_viewpager, "field 'photoViewPager'");
    target.photoViewPager = finder.castView(view, R.id.photo_gallery_viewpager, "field 'photoViewPager'");
    view = finder.findRequiredView(source, R.id.photo_gallery_back, "field 'backIcon'");
    target.backIcon = finder.castView(view, R.id.photo_gallery_back, "field 'backIcon'");
    view = finder.findRequiredView(source, R.id.photo_gallery_download, "field 'downloadIcon'");
    target.downloadIcon = finder.castView(view, R.id.photo_gallery_download, "field 'downloadIcon'");
    view = finder.findRequiredView(source, R.id.photo_gallery_tag, "field 'tagIcon'");
    target.tagIcon = finder.castView(view, R.id.photo_gallery_tag, "field 'tagIcon'");
    view = finder.findRequiredView(source, R.id.photo_gallery_send, "field 'sendIcon'");
    target.sendIcon = finder.castView(view, R.id.photo_gallery_send, "field 'sendIcon'");
    view = finder.findRequiredView(source, R.id.photo_gallery_num, "field 'numTextView'");
    target.numTextView = finder.castView(view, R.id.photo_gallery_num, "field 'numTextView'");
  }

  /**
   * Nulls every bound field so the activity no longer holds on to the views.
   */
  @Override public void unbind(T target) {
    target.photoViewPager = null;
    target.backIcon = null;
    target.downloadIcon = null;
    target.tagIcon = null;
    target.sendIcon = null;
    target.numTextView = null;
  }
}
