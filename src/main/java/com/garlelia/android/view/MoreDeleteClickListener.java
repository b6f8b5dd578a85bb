/*
 * Click listener for the delete entry, which setupMoreMenu shows only when isOwn is true. A click
 * passes the item key and list position to the callback's onDelete.
 */
package com.garlelia.android.view;

import android.view.View;

import com.garlelia.android.callback.ShareCallback;

class MoreDeleteClickListener implements View.OnClickListener {
    final PopupMenuWindow popupWindow;
    final ShareCallback listener;
    final String itemKey;
    final int position;

    MoreDeleteClickListener(PopupMenuWindow popupWindow, ShareCallback listener, String itemKey, int position) {
        this.popupWindow = popupWindow;
        this.listener = listener;
        this.itemKey = itemKey;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onDelete(itemKey, position);
    }
}
