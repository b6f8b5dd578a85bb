/*
 * Adapter over BaseFunctionLayout that routes its item and divider hooks to createFunctionItem and
 * createDividerView and adds the usual view constructors.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向等分的功能栏，子项之间加分割线：即 {@link BaseFunctionLayout}，子项和分割线用另一组方法名创建
 */
public abstract class FunctionBarLayout extends BaseFunctionLayout {

    public FunctionBarLayout(Context context) {
        // Constructors chain to the three-argument one, with null attributes and default style 0,
        // which builds the bar through the base constructor.
        this(context, null);
    }

    public FunctionBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createItemView(int position) {
        return createFunctionItem(position);
    }

    @Override
    protected View createDivider() {
        return createDividerView();
    }

    /**
     * 第position个子项
     */
    protected abstract View createFunctionItem(int position);

    /**
     * 子项之间的分割线
     */
    protected abstract View createDividerView();
}
