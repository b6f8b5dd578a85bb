/*
 * Removes one added tag on click: the tag leaves selectedTags and tagMap, the adapter gets the
 * updated map, its view leaves the layout, the popup closes and the top layout may hide.
 */
package com.garlelia.android.activity;

import android.view.View;

class EditSearchTagRemoveListener implements View.OnClickListener
{
	final EditSearchActivity activity;
	final String tag;
	final View view;
	EditSearchTagRemoveListener(EditSearchActivity activity, String pkeyword, View pView){
		this.activity = activity;
		this.tag = pkeyword;
		this.view = pView;
	}
	@Override
	public void onClick(View removeIView)
	{
		activity.selectedTags.remove(this.tag);
		activity.tagMap.remove(this.tag);
		activity.adapter.setAddedTags(activity.tagMap);
		activity.added_tag_wordwrap.removeView(this.view);
		activity.deletePopup.dismiss();
		activity.hideTopLayoutIfEmpty();
	}
}
