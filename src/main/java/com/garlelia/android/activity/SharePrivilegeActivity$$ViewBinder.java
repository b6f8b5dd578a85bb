/*
 * Binds the privilege screen's four views into a SharePrivilegeActivity and also attaches click
 * listeners to two of them, the back icon and the add text. unbind sets the four fields to null
 * but does not remove those listeners from the views.
 */
package com.garlelia.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SharePrivilegeActivity$$ViewBinder<T extends com.garlelia.android.activity.SharePrivilegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'back'");
    target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    // The listener is set on the view that was found, after the cast, and is given this binder and
    // the target.
    view.setOnClickListener(new SharePrivilegeBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_common_title, "field 'txt_common_title'");
    target.txt_common_title = finder.castView(view, R.id.txt_common_title, "field 'txt_common_title'");
    // The description names both the field and onAdd, so a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.txt_common_add, "field 'txt_common_add' and method 'onAdd'");
    target.txt_common_add = finder.castView(view, R.id.txt_common_add, "field 'txt_common_add'");
    view.setOnClickListener(new SharePrivilegeAddClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lv_share_privilege, "field 'lv_share_privilege'");
    target.lv_share_privilege = finder.castView(view, R.id.lv_share_privilege, "field 'lv_share_privilege'");
  }

  /**
   * Clears only the field references; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.img_common_back = null;
    target.txt_common_title = null;
    target.txt_common_add = null;
    target.lv_share_privilege = null;
  }
}
