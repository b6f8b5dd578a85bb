/*
 * Handles a tap in the tag search results: at or above MAX_TAGS selected tags it only shows a
 * limit toast; otherwise the query row creates a new tag and other rows join the selection, with
 * duplicates skipped.
 */
package com.garlelia.android.activity;

import android.view.View;
import android.widget.AdapterView;

class EditTagItemClickListener implements AdapterView.OnItemClickListener
{
	final EditTagActivity activity;
	EditTagItemClickListener(EditTagActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if(activity.selectedTags.size()>=EditTagActivity.MAX_TAGS){
			activity.showTagLimitToast();
		}else{
			String tag = activity.searchedTags.get(position);
			// the typed text itself is offered as the first entry
			if(tag.equals(activity.adapter.getQuery())){
				if (!activity.selectedTagMap.containsKey(tag)){
					activity.createTag(tag);
				}
			}else{
				if (!activity.selectedTagMap.containsKey(tag)){
					activity.selectedTags.add(tag);
					// The list and the map are updated together; the map serves the duplicate
					// checks.
					activity.selectedTagMap.put(tag, tag);
					activity.adapter.setAddedTags(activity.selectedTagMap);
					activity.refreshAddedTags();
				}
			}
		}
		activity.et_tag_name.setText("");
	}
}
