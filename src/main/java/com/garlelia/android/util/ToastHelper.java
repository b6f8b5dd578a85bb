/*
 * Shows toasts through the application context. showToast gives a plain short system toast. Every
 * other method ends in a centered long toast built from an inflated layout, and the fixed-message
 * ones read their text from string resources and hand it to showCustomToast.
 */
package com.garlelia.android.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;

public class ToastHelper {

    public static void showToast(String msg){
        Toast.makeText(GrassApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showDeleteToast(){
        showCustomToast(GrassApplication.getAppContext().getString(R.string.toast_delete));
    }

    public static void showPostToast(){
        showCustomToast(GrassApplication.getAppContext().getString(R.string.toast_post));
    }

    public static void showChangeToast(){
        showCustomToast(GrassApplication.getAppContext().getString(R.string.toast_change));
    }

    public static void showCancelFollowToast(){
        showCustomToast(GrassApplication.getAppContext().getString(R.string.toast_cancel_follow));
    }

    public static void showFollowSuccessToast(){
        showCustomToast(GrassApplication.getAppContext().getString(R.string.toast_follow_success));
    }

    public static void showNetErrorToast(){
        showCustomToast(GrassApplication.getAppContext().getString(R.string.toast_net_error));
    }

    /**
     * Inflates view_toast_text with no parent, puts msg into its tv_content view and shows it
     * centered for the long duration. The layout must contain that id, or setText throws.
     */
    public static void showCustomToast(String msg){
        View layout = LayoutInflater.from(GrassApplication.getAppContext()).inflate(R.layout.view_toast_text, null);
        TextView textView = (TextView) layout.findViewById(R.id.tv_content);
        textView.setText(msg);
        Toast toast = new Toast(GrassApplication.getAppContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Uses the layout that has both an icon and text. The icon background is set only for a
     * positive resource id, so passing 0 keeps whatever the layout defines.
     */
    public static void showIconToast(String msg, int res){
        View layout = LayoutInflater.from(GrassApplication.getAppContext()).inflate(R.layout.view_toast_image_and_text, null);
        TextView textView = (TextView) layout.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) layout.findViewById(R.id.img_icon);
        if (res > 0) {
            imageView.setBackgroundResource(res);
        }
        textView.setText(msg);
        Toast toast = new Toast(GrassApplication.getAppContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
