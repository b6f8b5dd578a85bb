/*
 * Forces a measure pass on a view outside normal layout, so that its measured width and height can
 * be read afterwards.
 */
package com.garlelia.android.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewMeasureUtil {
    public static final int DEFAULT_DELAY_MS = 500;
    public static void measureView(View view) {

        ViewGroup.LayoutParams lp = view.getLayoutParams();

        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // With a parent spec of size 0 and no mode, a width of zero or more becomes an exact
        // width. MATCH_PARENT or WRAP_CONTENT leave the width unspecified.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);

        int heightSpec;
        // A positive height such as 200 is measured as exactly 200. Zero, MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) let the view choose.
        if (lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        view.measure(widthSpec, heightSpec);
    }

    public static void measureViewWithSize(View view, int width, int height) {

        // Applies the same rules to the given size instead of the view's own layout params.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);

        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);

        int heightSpec;
        if (lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        view.measure(widthSpec, heightSpec);
    }
}
