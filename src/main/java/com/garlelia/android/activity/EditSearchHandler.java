/*
 * Turns messages from the edit-search callbacks into UI changes: codes 1, 2 and 3 (shop, work and
 * education saves) all call onTagSaved with the keyword, and code 21 parses suggestion JSON into
 * the suggestion list.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garlelia.info.paging.StringVOPagingInfo;

class EditSearchHandler extends Handler {

	final EditSearchActivity activity;
	EditSearchHandler(EditSearchActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 3: 
			activity.onTagSaved(msg.obj.toString());
			break;
		case 2: 
			activity.onTagSaved(msg.obj.toString());
			break;
		case 1: 
			activity.onTagSaved(msg.obj.toString());
			break;
		case 21: 
			if (msg.obj != null)
			{
				String str = msg.obj.toString();
				if (str != null)
				{
					StringVOPagingInfo info = activity.gson.fromJson(str, StringVOPagingInfo.class);
					if ((info.getStatus().equals("success")) && (info.getData() != null) && (info.getData().getList() != null))
					{
						// Appends to the existing suggestions instead of replacing them, then
						// hands the same list to the adapter and shows it.
						activity.suggestions.addAll(info.getData().getList());
						activity.searchSuggestList.setVisibility(View.VISIBLE);
						activity.adapter.setTags(activity.suggestions);
					}
				}
			}
			break;
		}
	}
}
