/*
 * Shows the share target dialog and a dropdown selection popup. Each method returns what it shows
 * so the caller can dismiss it later.
 */
package com.garlelia.android.util;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import com.garlelia.android.R;
import com.garlelia.android.view.SelectionListLayout;
import com.garlelia.android.view.ShareViewLayout;

import java.util.List;

public class ShareDialogs {

    public static Dialog showShareDialog(Activity activity, ShareViewLayout.ShareTargetListener listener, boolean self) {
        Dialog dialog = null;
        // For a null or finishing Activity nothing is shown and null is returned, so callers must
        // check the result.
        if (activity != null && !activity.isFinishing()) {

            dialog = new Dialog(activity);
            // The title must be turned off before setContentView, because Android rejects window
            // features requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.share_dialog, null);

            ShareViewLayout viewLayout = (ShareViewLayout) view.findViewById(R.id.share_dialog_view);
            viewLayout.setShareTargetListener(listener);
            viewLayout.setSelf(self);

            dialog.setContentView(view);

            dialog.show();
        }

        return dialog;
    }

    public static PopupWindow showSharePopup(Context context, View triggerView, List<String> items, final SelectionListLayout.OnItemClickListener onItemClickListener) {
        SelectionListLayout layout = new SelectionListLayout(context);
        layout.setItems(items);
        layout.setOnItemClickListener(onItemClickListener);

        // Focusable, with outside touches allowed, so that the back key or a touch outside closes
        // the popup. PopupWindow relies on the background drawable set below to react to those
        // events.
        PopupWindow popupWindow = new PopupWindow(layout, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Shown anchored below triggerView, aligned to its left edge.
        popupWindow.showAsDropDown(triggerView);

        return popupWindow;
    }

}
