/*
 * Base for form and tab pages: child views are bound once XML inflation finishes, listeners are
 * attached later when the owner calls initViews, and subclasses can switch between a content view
 * and a default page.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 表单页、tab页的基类：inflate完成后绑定控件，initViews时设置监听
 */
public abstract class BaseFormView extends LinearLayout {

    public BaseFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children exist, so bindViews can look them up.
        bindViews();
    }

    public void initViews() {
        bindListeners();
    }

    /**
     * 绑定控件
     */
    public void bindViews() {
    }

    /**
     * 设置控件的监听
     */
    public void bindListeners() {
    }

    public View getTitleView() {
        return null;
    }

    public View getRightView() {
        return null;
    }

    /**
     * 没有内容时显示的默认页
     */
    public View getDefaultView() {
        return null;
    }

    public View getContentView() {
        return null;
    }

    /**
     * Shows at most one of the two views; a null view, as both are in this base class, is left
     * alone, e.g. with only a content view supplied, true hides it.
     */
    public void setIsShowDefaultPage(boolean isShow) {
        View defaultView = getDefaultView();
        View contentView = getContentView();
        if (defaultView != null) {
            defaultView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }
}
