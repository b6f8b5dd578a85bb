/*
 * Drives tag search from the name input: non-blank text is offered as the first result unless
 * already added, message 21 refreshes the list, then a server search runs; empty text restores the
 * tag layout.
 */
package com.garlelia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class EditTagTextWatcher implements TextWatcher {
	final EditTagActivity activity;
	EditTagTextWatcher(EditTagActivity activity){
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable editable) {}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		try
		{
			if (s.length() > 0)
			{
				String key = s.toString().trim();
				if (key.length() == 0){
					// Whitespace-only input is cleared, which fires this watcher again with empty
					// text.
					activity.et_tag_name.setText("");
				}else{
					activity.searchedTags.clear();
					if (!activity.adapter.getAddedTags().containsKey(key)){
						activity.adapter.setQuery(s.toString());
						activity.searchedTags.add(s.toString());
					}else{
						activity.adapter.setQuery("");
					}
					activity.handler.sendEmptyMessage(21);
					// Sleeps 100 ms on the calling thread before starting the server search.
					Thread.sleep(100L);
					activity.searchTagsFromInput();
				}
			}else{
				activity.layout_tags.setVisibility(View.VISIBLE);
				activity.lv_search_tag.setVisibility(View.GONE);
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
