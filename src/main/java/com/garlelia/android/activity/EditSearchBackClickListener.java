/*
 * Debounced click handler that calls EditSearchActivity.back() on a tap; ButterKnife's base class
 * filters rapid repeat taps into one call.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditSearchBackClickListener extends DebouncingOnClickListener
{
	final EditSearchActivity$$ViewBinder binder;
	final EditSearchActivity activity;
	EditSearchBackClickListener(EditSearchActivity$$ViewBinder binder, EditSearchActivity activity){
		this.binder = binder;
		this.activity = activity;
	}
	@Override
	public void doClick(View view) 
	{
		activity.back();
	}
}
