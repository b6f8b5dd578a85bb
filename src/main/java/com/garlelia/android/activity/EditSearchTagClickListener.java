/*
 * Click listener bound to one added tag's view; a tap passes that view and the keyword to
 * showDeletePopup.
 */
package com.garlelia.android.activity;

import android.view.View;

class EditSearchTagClickListener implements View.OnClickListener
{
	final EditSearchActivity activity;
	final String keyword;
	EditSearchTagClickListener(EditSearchActivity activity, String pkeyword){
		this.activity = activity;
		this.keyword = pkeyword;
	}
	@Override
	public void onClick(View view)
	{
		activity.showDeletePopup(view, this.keyword);
	}
}
