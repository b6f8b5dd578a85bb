/*
 * Small display helpers: screen width and height in pixels from the context's display metrics,
 * dp-to-pixel conversion, and two ways of showing a message.
 */
package com.garlelia.android.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int dpToPx(Activity activity, int dp) {
        // The cast truncates the float result, e.g. 10 dp at density 1.5 gives 15, while 3 dp at
        // 1.5 gives 4.5, truncated to 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }

    public static int dip2px(Activity activity, int dip) {
        return dpToPx(activity, dip);
    }

    public static void showToast(Context context, String msg) {
        // Goes through ToastHelper, unlike showMessage, which builds a long-duration Toast on the
        // given context.
        ToastHelper.showToast(msg);
    }

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
