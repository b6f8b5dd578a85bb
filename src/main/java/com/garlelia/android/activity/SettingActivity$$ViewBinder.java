/*
 * Wires the settings screen's widgets into a SettingActivity. bind looks up seven views by
 * resource id in the source and casts each one to the type of its target field. unbind sets those
 * same seven fields back to null. bind must run before the activity touches any of these fields,
 * and after unbind they are null again.
 */
package com.garlelia.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SettingActivity$$ViewBinder<T extends com.garlelia.android.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call carries the quoted field name as its description, so a layout
   * without one of these ids stops binding at that view. Fields assigned before that point stay
   * set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view = finder.findRequiredView(source, R.id.clean_cache_layout, "field 'cleanCache'");
    target.cleanCache = finder.castView(view, R.id.clean_cache_layout, "field 'cleanCache'");
    view = finder.findRequiredView(source, R.id.upload_suggest_layout, "field 'uploadSuggest'");
    target.uploadSuggest = finder.castView(view, R.id.upload_suggest_layout, "field 'uploadSuggest'");
    view = finder.findRequiredView(source, R.id.check_version_layout, "field 'cheakVersion'");
    target.cheakVersion = finder.castView(view, R.id.check_version_layout, "field 'cheakVersion'");
    view = finder.findRequiredView(source, R.id.check_version_layout_text, "field 'versionText'");
    target.versionText = finder.castView(view, R.id.check_version_layout_text, "field 'versionText'");
    view = finder.findRequiredView(source, R.id.exit_logining, "field 'exitLoginText'");
    target.exitLoginText = finder.castView(view, R.id.exit_logining, "field 'exitLoginText'");
  }

  /**
   * Clears exactly the fields that bind assigned, dropping the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.txt_common_title = null;
    target.img_common_back = null;
    target.cleanCache = null;
    target.uploadSuggest = null;
    target.cheakVersion = null;
    target.versionText = null;
    target.exitLoginText = null;
  }
}
