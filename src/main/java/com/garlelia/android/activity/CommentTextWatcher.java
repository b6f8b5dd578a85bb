/*
 * Enables the send view only while the comment box holds text other than whitespace, and checks
 * this again after every edit.
 */
package com.garlelia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入了评论内容才能发送
 */
class CommentTextWatcher implements TextWatcher {

	final CommendActivity activity;

	CommentTextWatcher(CommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: "  " trims to length 0 and disables send, while " a" trims to "a" and enables
		// it.
		activity.tv_send.setEnabled(s.toString().trim().length() > 0);
	}
}
