/*
 * Click listener that reports its row position and ShareVO to PostAdapter's itemListener. Nothing
 * happens while that listener is null.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class ShareClickListener implements View.OnClickListener {

    final PostAdapter adapter;
    final int position;
    final ShareVO share;

    ShareClickListener(PostAdapter postAdapter, int position, ShareVO share) {
        this.adapter=postAdapter;
        this.position=position;
        this.share=share;
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemListener != null) {

            adapter.itemListener.onItemClick(position, share);
        }
    }
}
