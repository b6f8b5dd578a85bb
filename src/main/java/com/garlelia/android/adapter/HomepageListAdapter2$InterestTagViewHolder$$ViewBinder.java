/*
 * Connects an InterestTagViewHolder to its row views. bind looks up three views by id under source
 * and stores each in the matching holder field, and unbind nulls the same fields. Each lookup is
 * required, so a layout missing one of these ids makes bind fail with a message naming that field.
 */
package com.garlelia.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class HomepageListAdapter2$InterestTagViewHolder$$ViewBinder<T extends HomepageListAdapter2.InterestTagViewHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
		view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete'");
		target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'");
		view = finder.findRequiredView(source, R.id.horizontalLayout, "field 'horizontalLayout'");
		target.horizontalLayout = finder.castView(view, R.id.horizontalLayout, "field 'horizontalLayout'");
	}

	@Override
	public void unbind(T target) {
		target.tv_title = null;
		target.img_delete = null;
		target.horizontalLayout = null;
	}

}
