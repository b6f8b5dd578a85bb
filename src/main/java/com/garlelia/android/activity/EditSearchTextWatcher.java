/*
 * Runs the activity's suggestion search again on every text change, using the trimmed input, so
 * input made only of whitespace counts as empty and hides the list. The before and after callbacks
 * do nothing.
 */
package com.garlelia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

class EditSearchTextWatcher implements TextWatcher {
	final EditSearchActivity activity;

	EditSearchTextWatcher(EditSearchActivity activity){
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		activity.searchSuggestions(s.toString().trim());
	}
}
