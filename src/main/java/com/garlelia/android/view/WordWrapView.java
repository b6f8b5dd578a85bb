/*
 * Flow layout that places visible children left to right and starts a new row when the next child
 * would cross the right padding edge. onMeasure and onLayout apply the same wrapping rule, so the
 * children's positions agree with the measured height. onMeasure also records the height of the
 * first MAX_LINES rows for getMaxWrapperHeight.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行排列子view（标签）的布局
 */
public class WordWrapView extends ViewGroup {

    /**
     * 外层滚动区域最多显示的行数
     */
    private static final int MAX_LINES = 3;

    private int maxWrapperHeight;

    public WordWrapView(Context context) {
        this(context, null);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 前 MAX_LINES 行的高度，外层滚动区域以此为最大高度
     */
    public int getMaxWrapperHeight() {
        return maxWrapperHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        maxWrapperHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against this view's own specs minus its padding, so it gets
            // at most the width inside the padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A child that is first on its row never wraps, so a child wider than the row takes a
            // row to itself instead of leaving an empty row behind.
            if (x + childWidth > right && x > getPaddingLeft()) {
                // Leaving row 3 fixes the capped height at the bottom of that row plus padding.
                // For example, with 30px rows, no padding and five rows, the cap is 90 while the
                // full height is 150.
                if (lines == MAX_LINES) {
                    maxWrapperHeight = y + lineHeight + getPaddingBottom();
                }
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
                lines++;
            }
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }

        int height = y + lineHeight + getPaddingBottom();
        // Still zero when no wrap ever left row 3, for example with three rows or fewer, so the
        // cap becomes the full height.
        if (maxWrapperHeight == 0) {
            maxWrapperHeight = height;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the assigned width rather than the spec width; the wrap points match onMeasure when
        // the view receives its measured width.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x + childWidth > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
