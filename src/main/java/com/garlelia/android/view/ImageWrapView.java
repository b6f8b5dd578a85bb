/*
 * Lays out children from left to right and wraps to a new row when the next child would pass the
 * available width. onMeasure measures each child unconstrained, counts the rows and reports a
 * height. onLayout repeats the same running-width walk to place each child. Rows are separated by
 * fixed 30-pixel gaps, and the current child's height sets where its row ends.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行排列子视图的布局
 */
public class ImageWrapView extends ViewGroup {

    private static final int PADDING_START = 0;
    private static final int PADDING_TOP = 0;
    private static final int HORIZONTAL_SPACING = 30;//子视图之间的间距
    private static final int VERTICAL_SPACING = 30;


    public ImageWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ImageWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageWrapView(Context context) {
        super(context);
    }

    //子视图的摆放
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int row = 1;

        int width = r - l;

        int right = HORIZONTAL_SPACING;
        int childCount = getChildCount();
        for (int i = 0; i < childCount;  i ++) {
            final View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // right tracks the right edge of the current child, including a leading 30-pixel gap.
            right = right + childWidth + HORIZONTAL_SPACING;

            // On overflow the child starts a new row at the left edge, so right becomes just its
            // width.
            if (right > width) {
                right = childWidth;
                row += 1;
            }
            // Row n ends at n*(30 + childHeight). For example, a 100-pixel-tall child in row 2
            // spans y 160 to 260.
            int bottom = VERTICAL_SPACING * row + (childHeight * row);
            if (i == 0) {
                child.layout(childWidth - childWidth, bottom - childHeight, childWidth, bottom);
                // 第一个子视图贴左边摆放，下一个从它的右边开始
                right = childWidth;
            } else {
                child.layout(right - childWidth, bottom - childHeight, right, bottom);
            }
        }
    }

    //布局的测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Both the reported width and the wrap decision use the incoming size minus 60 pixels.
        widthSize -= VERTICAL_SPACING * 2;

        int rows = 1;
        int childCount = getChildCount();
        int lineWidth = 0;
        int height = 0;
        for (int i = 0; i < childCount;  i ++) {
            final View child = getChildAt(i);
            // Every child's padding is cleared before it is measured.
            child.setPadding(0,0,0,0);
            // With UNSPECIFIED, each child reports its own desired size with no limit.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            lineWidth = lineWidth + childWidth + HORIZONTAL_SPACING;
            if (lineWidth > widthSize) {
                rows++;
                lineWidth = childWidth;
            }
            // Recomputed on every pass from the current child. Three rows of 100-pixel-tall
            // children give 3*(100+30) = 390.
            height = rows * (childHeight + VERTICAL_SPACING);

        }
        // The mode of the incoming specs is never read; only the width size is used.
        this.setMeasuredDimension(widthSize, height);
    }
}
