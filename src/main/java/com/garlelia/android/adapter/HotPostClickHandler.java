/*
 * Forwards a tap on a hot post card to HotPostAdapter's listener with the stored row position and
 * post. It calls the listener without a null check and relies on the adapter creating it only
 * while a listener is set.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class HotPostClickHandler implements View.OnClickListener {

    final HotPostAdapter adapter;
    final int position;
    final ShareVO share;

    HotPostClickHandler(HotPostAdapter adapter, int position, ShareVO share) {
        this.adapter = adapter;
        this.position = position;
        this.share = share;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position, share);
    }
}
