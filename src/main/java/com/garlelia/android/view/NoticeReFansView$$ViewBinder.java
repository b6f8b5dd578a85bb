/*
 * Finds the fans list, the default layout and the invite button of a NoticeReFansView by id under
 * source, casts them to the field types and assigns them; unbind sets all three back to null. Each
 * lookup is required, so any missing id makes binding fail.
 */
package com.garlelia.android.view;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class NoticeReFansView$$ViewBinder<T extends com.garlelia.android.view.NoticeReFansView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fans_listview, "field 'fansRecyclerView'");
    target.fansRecyclerView = finder.castView(view, R.id.fans_listview, "field 'fansRecyclerView'");
    view = finder.findRequiredView(source, R.id.default_layout, "field 'defaultLayout'");
    target.defaultLayout = finder.castView(view, R.id.default_layout, "field 'defaultLayout'");
    view = finder.findRequiredView(source, R.id.default_fan_invite, "field 'inviteButton'");
    target.inviteButton = finder.castView(view, R.id.default_fan_invite, "field 'inviteButton'");
  }

  @Override
  public void unbind(T target) {
    target.fansRecyclerView = null;
    target.defaultLayout = null;
    target.inviteButton = null;
  }
}
