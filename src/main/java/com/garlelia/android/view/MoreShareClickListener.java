/*
 * Click listener for the share entry of the more menu. A click hands the item key and the share
 * title fixed at construction to the callback's onShare.
 */
package com.garlelia.android.view;

import android.view.View;

import com.garlelia.android.callback.ShareCallback;

class MoreShareClickListener implements View.OnClickListener {
    final PopupMenuWindow popupWindow;
    final ShareCallback listener;
    final String itemKey;
    final String shareTitle;

    MoreShareClickListener(PopupMenuWindow popupWindow, ShareCallback listener, String itemKey, String shareTitle) {
        this.popupWindow = popupWindow;
        this.listener = listener;
        this.itemKey = itemKey;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onClick(View v) {
        listener.onShare(itemKey, shareTitle);
    }
}
