/*
 * Long-press listener that DetailAdapter sets on each comment row; it passes the stored row
 * position and comment to the adapter's long-click listener if one is registered.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.CommentVO;

class CommentLongClickHandler implements View.OnLongClickListener {

    final DetailAdapter adapter;
    final int position;
    final CommentVO comment;

    CommentLongClickHandler(DetailAdapter adapter, int position, CommentVO comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.commentLongClickListener != null) {
            adapter.commentLongClickListener.onCommentLongClick(position, comment);
        }
        // Returning false leaves the long press unconsumed, so the row's click listener can still
        // run when the finger lifts.
        return false;
    }
}
