/*
 * Debounced click handler that forwards a tap to DialogActivity.onCamareClick; ButterKnife's base
 * class makes rapid repeat taps run once.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogCameraClickListener extends DebouncingOnClickListener
{
	final DialogActivity$$ViewBinder binder;
	final DialogActivity activity;
	DialogCameraClickListener(DialogActivity$$ViewBinder binder, DialogActivity activity){
		this.binder = binder;
		this.activity = activity;
	}
	@Override
	public void doClick(View view)
	{
		this.activity.onCamareClick();
	}
}
