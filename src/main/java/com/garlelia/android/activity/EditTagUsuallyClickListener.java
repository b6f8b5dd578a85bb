/*
 * Click listener for one tag; a tap calls toggleUsuallyTag with the tag and TextView captured at
 * construction.
 */
package com.garlelia.android.activity;

import android.view.View;
import android.widget.TextView;

class EditTagUsuallyClickListener implements View.OnClickListener
{
	final EditTagActivity activity;
	final String tag;
	final TextView textView;
	EditTagUsuallyClickListener(EditTagActivity activity, String tag, TextView pTextView){
		this.activity = activity;
		this.tag = tag;
		this.textView = pTextView;
	}
	@Override
	public void onClick(View view)
	{
		activity.toggleUsuallyTag(this.tag, this.textView);
	}
}
