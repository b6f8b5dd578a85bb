/*
 * Removes one selected tag on click: it leaves both selectedTags and selectedTagMap, the top
 * layout and line hide when none remain, the adapter gets the updated map, the tag's view is
 * removed and the popup closes.
 */
package com.garlelia.android.activity;

import android.view.View;

class EditTagRemoveListener implements View.OnClickListener{
	final EditTagActivity activity;
	final String tag;
	final View view;
	EditTagRemoveListener(EditTagActivity activity, String pkeyword, View pView){
		this.activity = activity;
		this.tag = pkeyword;
		this.view = pView;
	}
	@Override
	public void onClick(View removeIView)
	{
		activity.selectedTags.remove(this.tag);
		activity.selectedTagMap.remove(this.tag);
		if (activity.selectedTags.size() == 0){
			activity.layout_top.setVisibility(View.GONE);
			activity.line.setVisibility(View.GONE);
		}
		activity.adapter.setAddedTags(activity.selectedTagMap);
		activity.added_tag_wordwrap.removeView(this.view);
		activity.popupWindow.dismiss();
	}
}
