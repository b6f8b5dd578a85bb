/*
 * ShareCallback for the more-menu popup of HomepageListAdapter2. Each action does its work through
 * the adapter and then dismisses the popup. Sharing opens a channel dialog, collecting and
 * deleting call the adapter, and reporting posts a message to the adapter's messageHandler.
 */
package com.garlelia.android.adapter;

import android.app.Activity;
import android.os.Message;

import com.garlelia.android.callback.ShareCallback;
import com.garlelia.android.util.ShareDialogs;
import com.garlelia.android.view.ShareViewLayout;

class ShareActionListener implements ShareCallback {

    final HomepageListAdapter2 adapter;

    ShareActionListener(HomepageListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onShare(final String shareUrl, final String shareTitle) {
        ShareViewLayout.ShareTargetListener shareTargetListener = new ShareChannelAdapter(this, shareUrl, shareTitle);
        // The dialog is kept in a static field of HomepageListAdapter2, so all its instances share
        // it.
        HomepageListAdapter2.shareDialog = ShareDialogs.showShareDialog((Activity) adapter.context, shareTargetListener, true);
        adapter.popupView.dismiss();
    }

    @Override
    public void onCollect(String shareId) {
        adapter.collectShare(shareId);
        adapter.popupView.dismiss();
    }

    @Override
    public void onDelete(String shareId, int position) {
        adapter.deleteShare(shareId, position);
        adapter.popupView.dismiss();
    }

    @Override
    public void onReport(String shareId, int position) {
        Message msg = new Message();
        msg.obj = shareId;
        // A report is forwarded as code 3 carrying the share id, and the position is not included
        // in the message.
        msg.what = 3;
        adapter.messageHandler.sendMessage(msg);
        adapter.popupView.dismiss();
    }

}
