/*
 * A tab strip above a ViewPager, with a colored underline under the selected tab. setupTabs must
 * run first: it stores the PageListener, inflates one clickable tab per text, sizes and places the
 * underline, and selects tab 0. Selecting a tab, by a click or through reselectCurrentTab,
 * recolors the labels, moves the pager and slides the underline from the old page index to the new
 * one. setOnPageChangeListener installs the pager's adapter and a page listener that holds this
 * view.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.content.res.Resources;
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
import butterknife.OnClick;

import com.garlelia.android.R;

import java.util.List;

public class LoginViewPager extends LinearLayout {
    private Context context;
    PageListener pageListener;
    private TextView[] tabViews;
    private int tabWidth;
    private int tabLineHeight;
    private int tabTextSize;
    private int itemWidth;

    public LoginViewPager(Context context,AttributeSet attr) {
        super(context, attr);
        this.context = context;
        // Inflating and binding in the constructor makes the bound fields usable as soon as the
        // view is created.
        inflate(context, R.layout.widget_login_viewpager_layout, this);
        ButterKnife.bind(this);

        Resources resources = context.getResources();
        tabLineHeight = resources.getDimensionPixelSize(R.dimen.login_tab_line_height);
        tabTextSize = resources.getDimensionPixelSize(R.dimen.login_tab_text_size);
    }

    @Bind(R.id.txt_cancle) TextView txt_cancle;
    @OnClick(R.id.txt_cancle) public void cancleClick() {
        // pageListener is assigned only by setupTabs, so a cancel click before that call has no
        // listener to reach.
        pageListener.onCancel();
    }

    private class TabClickListener implements View.OnClickListener {
        private int tabIndex = -1;
        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }
        @Override
        public void onClick(View v) {
            setTabCurrentItem(tabIndex);
        }
    }
    private class UnderlineAnimation extends TranslateAnimation {
        public UnderlineAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta) {
            super(fromXDelta, toXDelta, fromYDelta, toYDelta);
            // Fill-after keeps the underline at the animation's end offset instead of letting it
            // snap back to its layout position.
            setFillAfter(true);
        }
    }

    @Bind(R.id.tab_host) LinearLayout mTabHost;
    @Bind(R.id.tab_underline) View mUnderline;
    @Bind(R.id.view_pager) ViewPager mViewpager;
    @Bind(R.id.vp_head) FrameLayout vp_head;

    public void setupTabs(List<String> tabTexts, int displayWidth, PageListener pageListener) {
        this.pageListener = pageListener;
        // With a null list the listener is still stored but no tabs exist, so setTabCurrentItem
        // cannot be used afterward.
        if (tabTexts == null) return;

        tabViews = new TextView[tabTexts.size()];

        LayoutInflater inflater = LayoutInflater.from(context);
        // The list must not be empty, since its size is the divisor. Example: a width of 1080 with
        // 2 tabs gives 540 pixels per tab.
        tabWidth = displayWidth / tabTexts.size();
        int listSize = tabTexts.size();
        for (int i = 0; i < listSize; i++) {
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.widget_viewpager_layout_top, null);

            tabViews[i] = (TextView) layout.findViewById(R.id.tabViewPager_text);
            tabViews[i].setText(tabTexts.get(i));
            tabViews[i].setTextSize(18);
            LayoutParams lp = new LinearLayout.LayoutParams(tabWidth, LayoutParams.WRAP_CONTENT);
            lp.weight=1;
            lp.gravity = Gravity.BOTTOM;
            layout.setLayoutParams(lp);
            layout.setOnClickListener(new TabClickListener(i));

            mTabHost.addView(layout);
        }

        // The return value is not used here; the call only caches itemWidth from the first tab's
        // text.
        getItemWidth();

        // The underline is half as wide as a tab and centered under it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tabWidth / 2, tabLineHeight);
        params.gravity = Gravity.BOTTOM;
        // Example: with 540-pixel tabs the underline is 270 pixels wide and starts 135 pixels in,
        // centered under tab 0. Later tabs are reached through the animation offset.
        params.leftMargin = tabWidth/4;
        params.bottomMargin = 4;
        mUnderline.setLayoutParams(params);
        mUnderline.setBackgroundColor(context.getResources().getColor(R.color.login_tab_selected));

        setTabCurrentItem(0);
    }

    public void setViewPagerHeadVisiable(boolean isVisible) {
        if (isVisible) {
            vp_head.setVisibility(VISIBLE);
        } else {
            vp_head.setVisibility(GONE);
        }
    }

    private int getItemWidth() {
        if (itemWidth == 0) {
            // Computed only once: after itemWidth becomes non-zero, later calls return the cached
            // value even if the tab texts change. Example: text measuring 100 pixels gives 150.
            TextView tab = tabViews[0];
            // Item width is 1.5 times the width of the first tab's text.
            float widthOfText = tab.getPaint().measureText(tab.getText().toString());
            itemWidth = (int) (widthOfText * 1.5);
        }
        return itemWidth;
    }

    public int getCurrentItem() {
        return mViewpager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewpager.setCurrentItem(item);
    }

    final void setTabCurrentItem(int pos) {
        for(int i=0;i<tabViews.length;i++){
            tabViews[i].setTextColor(getResources().getColor(R.color.login_tab_normal));
        }
        tabViews[pos].setTextColor(getResources().getColor(R.color.login_tab_selected));

        // Both indices are read from the pager, so if the pager does not move to pos, the
        // underline follows the page the pager actually shows.
        int currentIndex = mViewpager.getCurrentItem();
        mViewpager.setCurrentItem(pos);
        int newIndex = mViewpager.getCurrentItem();

        // Set an animation to move the underline from the former location to
        // the present location of the tab.
        UnderlineAnimation anim = new UnderlineAnimation(currentIndex * tabWidth, newIndex * tabWidth, 0, 0);
        // Example: going from page 0 to page 1 with 540-pixel tabs animates the underline from
        // offset 0 to 540, measured from its layout margin.
        mUnderline.startAnimation(anim);
    }

    public void reselectCurrentTab() {
        // Re-runs selection for the pager's current page. The underline animates from that index
        // to itself, so it stays where it is while the label colors are reapplied.
        setTabCurrentItem(getCurrentItem());
    }

    public interface PageListener {
        void onTabSelected(int tabIndex);
        void onPageSelected(int position);
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageScrollStateChanged(int state);
        void onCancel();
    }

    /**
     * Set the page change listener
     */
    public void setOnPageChangeListener(final android.support.v4.view.PagerAdapter listener) {
        // The argument becomes the pager's adapter. Each call adds another page listener and does
        // not remove earlier ones.
        mViewpager.setAdapter(listener);
        // Inner listener that keeps the tabs in sync with the pages.
        mViewpager.addOnPageChangeListener(new LoginPageChangeListener(this));
    }
}
