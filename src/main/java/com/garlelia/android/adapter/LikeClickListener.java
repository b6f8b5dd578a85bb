/*
 * Click listener that forwards the share id, its current liked flag and the row position to the
 * adapter's requestLike. The current flag is passed, rather than the new one, so the adapter can
 * choose between liking and unliking.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class LikeClickListener implements View.OnClickListener {

    final PostAdapter adapter;
    final ShareVO share;
    final int position;

    LikeClickListener(PostAdapter postAdapter, ShareVO share, int position) {
        this.adapter=postAdapter;
        this.share=share;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.requestLike(share.getShare_id(), share.isGood(), position);
    }
}
