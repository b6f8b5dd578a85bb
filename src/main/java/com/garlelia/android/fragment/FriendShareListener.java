/*
 * Carries out a share target picked in the friend screen's share panel, either copying the app
 * link or handing it to ShareHelper.
 */
package com.garlelia.android.fragment;

import com.garlelia.android.R;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ShareHelper;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.ShareViewLayout;

/**
 * 朋友分享监听器
 */
class FriendShareListener implements ShareViewLayout.ShareTargetListener {

    final FriendFragment fragment;

    FriendShareListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShareTarget(int channelId) {
        // 6: 复制链接
        if (channelId == 6) {
            // Channel 6 puts the link on the clipboard and confirms with a toast instead of
            // opening a share target.
            ClipboardHelper.copyToClipboard(fragment.getContext(), "http://www.share-app.example");
            ToastHelper.showCustomToast(fragment.getContext().getString(R.string.share_copy_link_success));
        } else {
            // Every other channel id goes to ShareHelper with a fixed title and a message that
            // embeds the nickname stored in PrefsHelper, and the fragment is passed along as the
            // last argument.
            String title = "种草-跟朋友一起安利好东西";
            String message = "这个app很好玩，搜 " + PrefsHelper.getNickName() + " 加我！";
            ShareHelper.shareWebPageTitled(fragment.getActivity(), channelId, "http://www.share-app.example", title, message, fragment);
        }
    }

}
