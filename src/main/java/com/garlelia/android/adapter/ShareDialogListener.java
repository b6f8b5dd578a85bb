/*
 * Handles the actions in a card's more menu and the share flow that follows them. onShare stores
 * the share id and title and opens the share dialog. onShareTarget later reads those stored
 * values, so onShare must run first. Collect and delete go to the adapter, report goes to its main
 * handler, and every menu action dismisses the popup. The same object is also the social share
 * listener, which closes the dialog on a result or an error.
 */
package com.garlelia.android.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.callback.ShareCallback;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ShareDialogs;
import com.garlelia.android.util.ShareHelper;
import com.garlelia.android.util.TextFormatter;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.ShareViewLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * HomeListRecyclerAdapter 卡片"更多"菜单：分享、收藏、删除、举报
 */
class ShareDialogListener implements ShareCallback, ShareViewLayout.ShareTargetListener, UMShareListener {

    final HomeListRecyclerAdapter adapter;
    /**
     * Set by onShare and read by onShareTarget; it stays null until a share has started.
     */
    String shareId;
    String shareTitle;
    /**
     * Dialog opened by the last onShare, kept so that share results can close it.
     */
    Dialog shareDialog;

    ShareDialogListener(HomeListRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onShare(String shareId, String title) {
        this.shareId = shareId;
        this.shareTitle = title;
        // The context is cast to Activity, so the adapter must hold an Activity context here.
        shareDialog = ShareDialogs.showShareDialog((Activity) adapter.context, this, true);
        adapter.popupMenu.dismiss();
    }

    @Override
    public void onCollect(String shareId) {
        adapter.collectShare(shareId);
        adapter.popupMenu.dismiss();
    }

    @Override
    public void onDelete(String shareId, int position) {
        adapter.deleteShare(shareId, position);
        adapter.popupMenu.dismiss();
    }

    @Override
    public void onReport(String shareId, int position) {
        // Report posts code 3 with the share id as obj; MessageHandler maps code 3 to
        // CheckActivity.
        Message msg = new Message();
        msg.obj = shareId;
        msg.what = 3;
        adapter.mainHandler.sendMessage(msg);
        adapter.popupMenu.dismiss();
    }

    @Override
    public void onShareTarget(int target) {
        String url = TextFormatter.buildImageUrl(shareId);
        // Target 6 copies the link and shows a toast instead of sharing. Target 1 uses the swapped
        // web-page call, and every other target uses the plain one.
        if (target == 6) { // 复制链接
            ClipboardHelper.copyToClipboard(adapter.context, url);
            ToastHelper.showCustomToast(adapter.context.getString(R.string.share_copy_link_success));
        } else if (target == 1) {
            ShareHelper.shareWebPageSwapped((Activity) adapter.context, target, url, PrefsHelper.getNickName(), shareTitle, this);
        } else {
            ShareHelper.shareWebPage((Activity) adapter.context, target, url, PrefsHelper.getNickName(), shareTitle, this);
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        dismissShareDialog();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        dismissShareDialog();
        ToastHelper.showCustomToast(GrassApplication.getAppContext().getString(R.string.share_failed));
    }

    /**
     * Cancelling leaves the share dialog open.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    /**
     * Skips the dismiss when the dialog was never created or is already closed.
     */
    private void dismissShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }
}
