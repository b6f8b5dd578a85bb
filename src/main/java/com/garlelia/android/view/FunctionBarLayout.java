package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 横向等分的功能栏，子项之间加分割线
 */
public abstract class FunctionBarLayout extends LinearLayout {

    public FunctionBarLayout(Context context) {
        this(context, null);
    }

    public FunctionBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupItems();
    }

    private void setupItems() {
        setOrientation(HORIZONTAL);
        int length = getFunctionLength();
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                addView(createDividerView());
            }
            addView(createFunctionItem(i), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * 子项个数
     */
    protected abstract int getFunctionLength();

    /**
     * 第position个子项
     */
    protected abstract View createFunctionItem(int position);

    /**
     * 子项之间的分割线
     */
    protected abstract View createDividerView();
}
