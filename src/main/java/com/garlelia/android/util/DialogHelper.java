/*
 * Shows loading and text prompt dialogs from layouts, both built by showDialog with the
 * loading_dialog style. showDialog keeps the last dialog and its view in fields, so dismiss()
 * closes only the dialog shown most recently.
 */
package com.garlelia.android.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlelia.android.R;

public class DialogHelper {
    private int loadingStyle = R.style.loading_dialog;
    Dialog currentDialog;
    public LayoutInflater inflater;
    public Dialog dialog;
    public Context context;

    private View contentView;

    public Dialog showLoading(Context context) {
        // The view is inflated with no parent, so the WRAP_CONTENT layout params that showDialog
        // passes decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_loading, null);
        ImageView loadingImage = (ImageView) view.findViewById(R.id.img_loading);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        loadingImage.startAnimation(animation);
        return showDialog(context, loadingStyle, view, false);
    }

    public Dialog showPrompt(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_promet, null);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText(text);
        return showDialog(context, loadingStyle, view, false);
    }

    public Dialog showDialog(Context context, int style, View view, boolean canCancel) {
        this.contentView = view;
        Dialog dialog = new Dialog(context, style);
        this.currentDialog = dialog;

        dialog.setContentView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ));

        dialog.setCancelable(canCancel);
        // A touch outside the dialog cancels it, and the cancel runs DialogCancelListener, which
        // dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogCancelListener(this));

        dialog.show();

        return dialog;
    }

    public void dismiss() {
        // If the dialog is already closed, for example after a touch outside, nothing is cleared.
        // The fields then keep it until the next showDialog replaces them.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            if (contentView != null) {
                contentView = null;
            }
            currentDialog = null;
        }
    }

}
