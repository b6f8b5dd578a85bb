/*
 * On a tap in the suggestion list, saves the tapped tag through the route for the activity's
 * functionId unless it is already in tagMap, then clears the input.
 */
package com.garlelia.android.activity;

import android.view.View;
import android.widget.AdapterView;

class EditSearchItemClickListener implements AdapterView.OnItemClickListener{
	final EditSearchActivity activity;
	EditSearchItemClickListener(EditSearchActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		String tag = activity.suggestions.get(position);
		if(!activity.tagMap.containsKey(tag)){
			switch(activity.functionId){
			case EditSearchActivity.FUNCTION_SHOP:
				activity.addShopTag(tag);
				break;
			case EditSearchActivity.FUNCTION_WORK:
				activity.saveWorkTag(tag);
				break;
			case EditSearchActivity.FUNCTION_EDU:
				activity.saveEduTag(tag);
				break;
			}
		}
		// The input is cleared even when the tag was already added.
		activity.search_edit_input.setText("");
	}
}
