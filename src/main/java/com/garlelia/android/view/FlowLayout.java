/*
 * Lays children out left to right and wraps to a new row when the next child would pass the
 * available width. onMeasure measures every child unconstrained and counts rows to size itself.
 * onLayout repeats the same walk to place the children.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowLayout(Context context) {
		super(context);
	}

	/**
	 * All four spacing constants are zero, so children sit edge to edge, though the arithmetic
	 * still adds them in.
	 */
	private static final int VERTICAL_MARGIN = 0;
	private static final int HORIZONTAL_MARGIN = 0;
	private static final int ITEM_PADDING = 0;
	private static final int LINE_PADDING = 0;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int width = r - l;
		int margin = 0;
		int line = 1;

		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			int childWidth = v.getMeasuredWidth() + ITEM_PADDING;
			int childHeight = v.getMeasuredHeight() + LINE_PADDING;

			margin += childWidth;
			// Wraps when the running width exceeds the width. With width 300 and three 120 px
			// children, x is 0 and 120 on row 1 and 0 on row 2.
			if (margin > width) {
				line++;
				margin = childWidth;
			}

			// A row's top is (line - 1) times this child's height, so rows only line up when the
			// children share one height.
			v.layout(margin - childWidth, (line - 1) * childHeight,
					margin - ITEM_PADDING, line * childHeight - LINE_PADDING);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

		int margin = 0;
		int line = 1;

		int layoutWidth = sizeWidth + HORIZONTAL_MARGIN;
		int layoutHeight = 0;
		int count = getChildCount();

		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			v.setPadding(HORIZONTAL_MARGIN, VERTICAL_MARGIN,
					HORIZONTAL_MARGIN, VERTICAL_MARGIN);
			// Both specs of 0 are UNSPECIFIED, so each child reports its natural size whatever
			// this layout's bounds are.
			v.measure(0, 0);

			int childWidth = v.getMeasuredWidth();
			int childHeight = v.getMeasuredHeight();
			margin += childWidth + ITEM_PADDING;
			if (margin > layoutWidth) {
				line++;
				margin = childWidth;
			}

			// Height is the row count times the last child's height, e.g. 2 rows of 40 px children
			// give 80. With no children it stays 0.
			layoutHeight = line * (childHeight + LINE_PADDING);
		}

		setMeasuredDimension(layoutWidth, layoutHeight);
	}

}
