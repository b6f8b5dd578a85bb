/*
 * Binds LoginViewPager's tab host, underline, pager, header and cancel text to their ids, and
 * routes clicks on the cancel text to cancleClick through a debouncing listener. LoginViewPager
 * calls ButterKnife.bind in its constructor right after inflating its layout, so this runs during
 * construction.
 */
package com.garlelia.android.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garlelia.android.R;

public class LoginViewPager$$ViewBinder<T extends LoginViewPager> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_host, "field 'mTabHost'");
        target.mTabHost = finder.castView(view, R.id.tab_host, "field 'mTabHost'");
        view = finder.findRequiredView(source, R.id.tab_underline, "field 'mUnderline'");
        // No cast is needed because the underline field is declared as a plain View.
        target.mUnderline = view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.view_pager, "field 'mViewpager'");
        view = finder.findRequiredView(source, R.id.vp_head, "field 'vp_head'");
        target.vp_head = finder.castView(view, R.id.vp_head, "field 'vp_head'");
        view = finder.findRequiredView(source, R.id.txt_cancle, "field 'txt_cancle' and method 'cancleClick'");
        target.txt_cancle = finder.castView(view, R.id.txt_cancle, "field 'txt_cancle'");
        // The listener calls the final target captured by bind, so clicks reach cancleClick on
        // that same instance.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cancleClick();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listener set in bind stays on the view.
     */
    @Override public void unbind(T target) {
        target.mTabHost = null;
        target.mUnderline = null;
        target.mViewpager = null;
        target.vp_head = null;
        target.txt_cancle = null;
    }
}
