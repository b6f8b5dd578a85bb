/*
 * A tab strip with a sliding underline sits above a ViewPager, with a header frame that can be
 * shown or hidden. setTabs builds one clickable tab per string into mTabHost, sizes the underline
 * to one tab's width and selects tab 0. setOnPageChangeListener installs the pager's adapter and a
 * page-change listener. Tab clicks and refreshTabIndicator both go through setTabCurrentItem,
 * which recolors the tabs, moves the pager and slides the underline from the old page's offset to
 * the new one. tabViews and tabWidth are set only in setTabs, so it must run before any selection.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;

import java.util.List;

public class MyViewpager extends LinearLayout {
    private int tabWidth;
    private int underlineHeight;
    private Context context;
    private TextView[]         tabViews;
    @Bind(R.id.view_pager)
    ViewPager                  mViewpager;
    @Bind(R.id.vp_head)
    FrameLayout vp_head;
    @Bind(R.id.tab_host)
    LinearLayout    mTabHost;
    @Bind(R.id.tab_underline)
    View            mUnderline;

    /**
     * The layout is inflated into this view before binding because the bound ids live in that
     * layout. The underline height is read once, here.
     */
    public MyViewpager(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.widget_viewpager_layout, this);
        ButterKnife.bind(this);
        underlineHeight = context.getResources().getDimensionPixelSize(R.dimen.login_tab_line_height);
    }

    PageChangeListener pageChangeListener;

    /**
     * The listener is stored even when tabTexts is null, and in that case nothing else changes.
     * New tabs are appended to whatever mTabHost already holds.
     */
    public void setTabs(List<String> tabTexts, int parentWidth, PageChangeListener listener) {
        pageChangeListener = listener;
        if (tabTexts == null) {
            return;
        }
        tabViews = new TextView[tabTexts.size()];
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each tab gets an equal share of parentWidth by integer division, so 1080 over 3 tabs
        // gives 360 px. The same value sizes the underline and its x offsets.
        tabWidth = parentWidth / tabTexts.size();

        for (int i = 0, size = tabTexts.size(); i < size; i++) {
            LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.widget_viewpager_layout_top, null);
            TextView tv = (TextView) tabLayout.findViewById(R.id.tabViewPager_text);
            tabViews[i] = tv;
            tabViews[i].setText(tabTexts.get(i));
            tabViews[i].setTextSize(15);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tabWidth,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 1 lets the row spread any space left over beyond the fixed widths evenly
            // across the tabs.
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            tabLayout.setLayoutParams(layoutParams);
            tabLayout.setOnClickListener(new TabClickListener(i));
            mTabHost.addView(tabLayout);
        }

        // The underline takes FrameLayout layout params: one tab wide, underlineHeight tall and
        // pinned to the bottom.
        FrameLayout.LayoutParams linearParam = new FrameLayout.LayoutParams(tabWidth, underlineHeight);
        linearParam.gravity = Gravity.BOTTOM;
        mUnderline.setLayoutParams(linearParam);
        mUnderline.setBackgroundColor(context.getResources().getColor(R.color.main_bottom_text_selected));
        setTabCurrentItem(0);
    }

    public void setViewPagerHeadVisiable(boolean vis) {
        if (vis) {
            vp_head.setVisibility(View.VISIBLE);
        } else {
            vp_head.setVisibility(View.GONE);
        }
    }

    private int itemWidth;

    /**
     * On the first call this caches 1.5 times the measured text width of the first tab. A value of
     * 0 means it has not been measured yet.
     */
    private int getItemWidth() {
        if (itemWidth == 0) {
            TextView tv = tabViews[0];
            itemWidth = (int) (tv.getPaint().measureText(tv.getText().toString()) * 1.5);
        }
        return itemWidth;
    }

    public int getCurrentItem() {
        return mViewpager.getCurrentItem();
    }

    /**
     * Requires setTabs to have filled tabViews, and i must be a valid tab index.
     */
    final void setTabCurrentItem(int i) {
        for (int k = 0; k < tabViews.length; k++) {
            tabViews[k].setTextColor(getResources().getColor(R.color.login_input_normal));
        }
        tabViews[i].setTextColor(getResources().getColor(R.color.main_bottom_text_selected));

        // The page is read back after setCurrentItem instead of trusting i, so the underline moves
        // between the pages the pager actually shows. Going from page 0 to 2 with tabWidth 360
        // animates x from 0 to 720.
        int startIndex = mViewpager.getCurrentItem();
        mViewpager.setCurrentItem(i);
        int endIndex = mViewpager.getCurrentItem();

        float fromX = startIndex * tabWidth;
        float toX = endIndex * tabWidth;

        // Only x changes. Fill-after keeps the underline at its end position, because the
        // animation does not move the view's layout.
        UnderlineAnimation animation = new UnderlineAnimation(fromX, toX, 0.0f, 0.0f);

        mUnderline.startAnimation(animation);
    }

    /**
     * Re-applies colors and the underline for the page the pager is on now.
     */
    public void refreshTabIndicator() {
        setTabCurrentItem(getCurrentItem());
    }

    /**
     * Sets the given adapter on the pager and registers a MyViewpagerPageChangeListener built with
     * this view. Each call adds another listener.
     */
    public void setOnPageChangeListener(android.support.v4.view.PagerAdapter listener) {

        this.mViewpager.setAdapter(listener);
        mViewpager.addOnPageChangeListener(new MyViewpagerPageChangeListener(this));
    }

    /**
     * Each tab's listener keeps its own index and selects that tab when clicked.
     */
    private class TabClickListener implements OnClickListener {
        private int tabIndex = -1;

        public TabClickListener(int index) {
            tabIndex = index;
        }

        @Override
        public void onClick(View v) {
            setTabCurrentItem(tabIndex);
        }
    }

    private class UnderlineAnimation extends TranslateAnimation {
        public UnderlineAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
            super(fromXDelta, toXDelta, fromYDelta, toYDelta);
            setFillAfter(true);
        }
    }

    public interface PageChangeListener {

        public void onPageSelected(int position);

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        public void onPageScrollStateChanged(int state);
    }
}
