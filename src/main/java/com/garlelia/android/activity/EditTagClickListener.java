/*
 * Opens the delete popup for the tag this listener was built with, passing the tapped view to
 * showDeletePopup.
 */
package com.garlelia.android.activity;

import android.view.View;

class EditTagClickListener implements View.OnClickListener{
	final EditTagActivity activity;
	final String tag;
	EditTagClickListener(EditTagActivity activity, String tag){
		this.activity = activity;
		this.tag = tag;
	}
	@Override
	public void onClick(View view){
		activity.showDeletePopup(view, this.tag);
	}
}
