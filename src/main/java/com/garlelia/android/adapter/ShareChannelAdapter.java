/*
 * Share-dialog listener that acts on the chosen channel. It builds the link from shareUrl and
 * takes the user's nickname from the adapter's loginInfo when present. Channel 6 copies the link
 * to the clipboard and confirms with a toast. Every other channel hands the link, the nickname and
 * the title to ShareHelper.
 */
package com.garlelia.android.adapter;

import android.app.Activity;

import com.garlelia.android.R;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.ShareHelper;
import com.garlelia.android.util.TextFormatter;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.ShareViewLayout;

class ShareChannelAdapter implements ShareViewLayout.ShareTargetListener {

    final String shareUrl, shareTitle;
    final ShareActionListener outer;

    ShareChannelAdapter(ShareActionListener outer, String shareUrl, String shareTitle) {
        this.outer = outer;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
    }

    @Override
    public void onShareTarget(int channelIndex) {
        // The link is built once and used for every channel, including the copy to the clipboard.
        final String url = TextFormatter.buildImageUrl(shareUrl);


        // With no login info, an empty name is passed to ShareHelper.
        String userName = "";
        if (outer.adapter.loginInfo != null) {
            userName = outer.adapter.loginInfo.getData().getNickname();
        }

        // Channel 6 copies the link instead of sharing it.
        if (channelIndex == 6) { // 复制链接
            ClipboardHelper.copyToClipboard(outer.adapter.context, url);
            ToastHelper.showCustomToast(outer.adapter.context.getString(R.string.share_copy_link_success));
        } else {
            // Channel 1 goes through shareWebPageSwapped, and every other channel goes through
            // shareWebPage with the same arguments, including the adapter as the last one.
            if (channelIndex == 1) {
                ShareHelper.shareWebPageSwapped((Activity) outer.adapter.context, channelIndex, url, userName, shareTitle,  
                         outer.adapter);
            } else {
                ShareHelper.shareWebPage((Activity) outer.adapter.context, channelIndex, url, userName, shareTitle,  
                         outer.adapter);
            }
        }

    }
}
