/*
 * Base class for screens built from a MyViewpager with one page per tab. Subclasses call addTab
 * for each page, which records its title and inflates a BaseFormView. setupViews then finds the
 * pager in contentView, gives it the titles and the screen width, and loads the pages into a
 * MyViewpagerAdapter. It then reports the first page to onTabSelected. onResume refreshes the tab
 * indicator, so it relies on setupViews having set viewPager.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.view.View;

import com.garlelia.android.R;
import com.garlelia.android.adapter.MyViewpagerAdapter;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.view.BaseFormView;
import com.garlelia.android.view.MyViewpager;

import java.util.ArrayList;
import java.util.List;

public abstract class TabBaseFragment extends BaseFragment {

    private MyViewpager viewPager;
    private MyViewpagerAdapter pagerAdapter;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Filled only by addTab, in tab order; an index here matches the title at the same index in
     * tabTitles.
     */
    ArrayList<View> pageViews = new ArrayList<>();

    private MyViewpager.PageChangeListener pageListener = new TabPageChangeListener(this);

    @Override
    protected void setupViews(Context context) {
        // contentView must already hold the inflated layout with a tab_viewpager view when
        // setupViews runs.
        viewPager = (MyViewpager) contentView.findViewById(R.id.tab_viewpager);
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        viewPager.setTabs(tabTitles, screenWidth, pageListener);
        pagerAdapter = new MyViewpagerAdapter(context);
        // The adapter is registered as the pager's page-change listener, so it also receives page
        // switches.
        pagerAdapter.addViews(pageViews, true);
        viewPager.setOnPageChangeListener(pagerAdapter);
        // Reports the first page as selected, with fromScroll false because no swipe happened. At
        // least one tab must have been added first, since pageViews.get(0) fails on an empty list.
        onTabSelected(pageViews.get(0), 0, false);
    }

    protected void setHeaderVisible(boolean visible) {
        viewPager.setViewPagerHeadVisiable(visible);
    }

    /**
     * Call before setupViews: the titles and views added later are not in the pager that
     * setupViews built. Each page has initViews called once, right after it is inflated.
     */
    public BaseFormView addTab(Context context, String titleTag, int formViewId) {
        tabTitles.add(titleTag);
        final BaseFormView formView = (BaseFormView) View.inflate(context, formViewId, null);
        formView.initViews();
        pageViews.add(formView);
        return formView;
    }

    public abstract void onTabSelected(View view, int index, boolean fromScroll);

    @Override
    public void onResume() {
        // Refreshes the indicator before the base class resume runs; viewPager must already be set
        // by setupViews.
        viewPager.refreshTabIndicator();
        super.onResume();
    }
}
