/*
 * Debounced click handler that calls EditTagActivity.done() when the done control is tapped;
 * ButterKnife's base class ignores rapid repeat taps.
 */
package com.garlelia.android.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditTagDoneClickListener extends DebouncingOnClickListener
{
	final EditTagActivity$$ViewBinder binder;
	final EditTagActivity activity;
	EditTagDoneClickListener(EditTagActivity$$ViewBinder binder, EditTagActivity activity){
		this.binder = binder;
		this.activity = activity;
	}
	@Override
	public void doClick(View view)
	{
		activity.done();
	}
}
