package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteMoreClickListener extends DebouncingOnClickListener {
	final AddContactActivity$$ViewBinder binder;
	final AddContactActivity activity;

	InviteMoreClickListener(AddContactActivity$$ViewBinder binder,
			AddContactActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.invite();
	}
}
