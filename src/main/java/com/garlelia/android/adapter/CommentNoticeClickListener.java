/*
 * Forwards a tap on one comment notice row to the adapter's OnCommentClickListener with the
 * position and notice captured at bind time; nothing happens while no listener is set.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.rich.CommentNoticeVO;

class CommentNoticeClickListener implements View.OnClickListener {

	final CommentNoticeAdapter adapter;

	final int position;

	final CommentNoticeVO comment;

	CommentNoticeClickListener(CommentNoticeAdapter adapter, int position, CommentNoticeVO comment) {
		this.adapter = adapter;
		this.position = position;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onCommentClick(position, comment);
		}
	}
}
