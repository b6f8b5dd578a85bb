/*
 * Click listener for one recommended tag; a tap calls toggleRecommendTag with that tag together
 * with the TextView given at construction.
 */
package com.garlelia.android.activity;

import android.view.View;
import android.widget.TextView;

class EditTagRecommendClickListener implements View.OnClickListener{
	final EditTagActivity activity;
	final String tag;
	final TextView textView;
	EditTagRecommendClickListener(EditTagActivity activity, String tag, TextView pTextView){
		this.activity = activity;
		this.tag = tag;
		this.textView = pTextView;
	}
	@Override
	public void onClick(View view)
	{
		activity.toggleRecommendTag(tag, textView);
	}
}
