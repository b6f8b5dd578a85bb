/*
 * Butter Knife click listener that forwards to SameInfoActivity.onBackClick. The debouncing base
 * class filters rapid repeat clicks before it calls doClick.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SameInfoBackClickListener extends DebouncingOnClickListener {

	final SameInfoActivity$$ViewBinder binder;
	final SameInfoActivity activity;

	SameInfoBackClickListener(SameInfoActivity$$ViewBinder binder, SameInfoActivity activityRef) {
		this.binder = binder;
		activity = activityRef;
	}

	@Override
	public void doClick(View v) {
		activity.onBackClick();
	}
}
