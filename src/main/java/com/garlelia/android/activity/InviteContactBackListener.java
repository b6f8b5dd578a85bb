/*
 * Forwards back clicks to ActivityInviteContact.onBackClick. DebouncingOnClickListener ignores
 * rapid repeat taps before doClick runs.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteContactBackListener extends DebouncingOnClickListener {
	final ActivityInviteContact$$ViewBinder binder;
	final ActivityInviteContact activity;

	InviteContactBackListener(ActivityInviteContact$$ViewBinder binder,
			ActivityInviteContact activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onBackClick();
	}
}
