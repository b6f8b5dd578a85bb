/*
 * Horizontal bar whose subclass supplies the item count, item views and dividers; the constructor
 * builds it at once, placing a divider before every item except the first.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 横向等分的功能栏，子项之间加分割线
 */
public abstract class BaseFunctionLayout extends LinearLayout {

	public BaseFunctionLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Called from the constructor, so subclass fields are not yet initialized when the
		// abstract methods run.
		initLayout();
	}

	/**
	 * 依次添加子项和分割线
	 */
	protected void initLayout() {
		setOrientation(HORIZONTAL);
		removeAllViews();
		int length = getFunctionLength();
		for (int i = 0; i < length; i++) {
			if (i > 0) {
				addView(createDivider());
			}
			View item = createItemView(i);
			// Zero width with weight 1 splits the width equally; n items get n-1 dividers.
			addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}

	/**
	 * 子项个数
	 */
	protected abstract int getFunctionLength();

	/**
	 * 第position个子项
	 */
	protected abstract View createItemView(int position);

	/**
	 * 子项之间的分割线
	 */
	protected abstract View createDivider();
}
