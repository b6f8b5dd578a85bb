/*
 * Click listener for one share target. It reports its position to the shareItemListener of
 * itemHandler.owner and ignores the click when that listener is null.
 */
package com.garlelia.android.view;

import android.view.View;

class ShareItemClickListener implements View.OnClickListener {
    final ShareViewLayout.ShareItemHandler itemHandler;
    final int position;

    ShareItemClickListener(ShareViewLayout.ShareItemHandler itemHandler, int position) {
        this.itemHandler = itemHandler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (itemHandler.owner.shareItemListener != null) {
            itemHandler.owner.shareItemListener.onShareTarget(position);
        }
    }
}
