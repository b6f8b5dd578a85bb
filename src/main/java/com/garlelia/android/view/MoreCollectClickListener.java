/*
 * Click listener for the collect entry of the more menu. A click calls onCollect on the
 * ShareCallback with the item key given at construction.
 */
package com.garlelia.android.view;

import android.view.View;

import com.garlelia.android.callback.ShareCallback;

class MoreCollectClickListener implements View.OnClickListener {
    final PopupMenuWindow popupWindow;
    final ShareCallback listener;
    final String itemKey;

    MoreCollectClickListener(PopupMenuWindow popupWindow, ShareCallback listener, String itemKey) {
        this.popupWindow = popupWindow;
        this.listener = listener;
        this.itemKey = itemKey;
    }

    @Override
    public void onClick(View v) {
        listener.onCollect(itemKey);
    }
}
