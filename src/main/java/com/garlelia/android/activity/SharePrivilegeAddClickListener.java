/*
 * Butter Knife click listener for SharePrivilegeActivity that calls onAdd. Rapid repeat clicks are
 * filtered by the debouncing base class before doClick runs.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePrivilegeAddClickListener extends DebouncingOnClickListener {

	final SharePrivilegeActivity$$ViewBinder binder;
	final SharePrivilegeActivity activity;

	SharePrivilegeAddClickListener(SharePrivilegeActivity$$ViewBinder binder, SharePrivilegeActivity activityRef) {
		this.binder = binder;
		activity = activityRef;
	}

	@Override
	public void doClick(View v) {
		activity.onAdd();
	}
}
