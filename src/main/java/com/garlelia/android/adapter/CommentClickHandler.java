/*
 * Click listener that DetailAdapter sets on each comment row; on a tap it passes the stored row
 * position and comment to the adapter's comment click listener, and does nothing if no listener is
 * registered.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.CommentVO;

class CommentClickHandler implements View.OnClickListener {

    final DetailAdapter adapter;
    final int position;
    final CommentVO comment;

    CommentClickHandler(DetailAdapter adapter, int position, CommentVO comment) {
        this.adapter = adapter;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (adapter.commentClickListener != null) {
            adapter.commentClickListener.onCommentClick(position, comment);
        }
    }
}
