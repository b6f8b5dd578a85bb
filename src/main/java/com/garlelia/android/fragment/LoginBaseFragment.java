/*
 * Puts a set of form pages in a LoginViewPager, with one tab per page. A subclass calls addTab for
 * each page, then calls setupViews here, which builds the tabs from the collected titles and the
 * adapter from the collected views, then reports page 0 to onPageChanged with fromScroll false. At
 * least one tab must be added first, since pageViews.get(0) throws IndexOutOfBoundsException on an
 * empty list.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.view.View;

import com.garlelia.android.R;
import com.garlelia.android.adapter.MyViewpagerAdapter;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.view.BaseFormView;
import com.garlelia.android.view.LoginViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 带LoginViewPager的页面：子类先addTab，再调用setupViews
 */
public abstract class LoginBaseFragment extends BaseFragment {

    LoginViewPager viewPager;
    private MyViewpagerAdapter pagerAdapter;
    private List<String> tabTitles = new ArrayList<>();
    ArrayList<View> pageViews = new ArrayList<>();

    @Override
    protected void setupViews(Context context) {
        // contentView is the view from createView, so the layout must contain login_viewpager with
        // a LoginViewPager.
        viewPager = (LoginViewPager) contentView.findViewById(R.id.login_viewpager);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        viewPager.setupTabs(tabTitles, screenWidth, new LoginPagerListener(this));
        pagerAdapter = new MyViewpagerAdapter(context);
        pagerAdapter.addViews(pageViews, true);
        viewPager.setOnPageChangeListener(pagerAdapter);
        onPageChanged(pageViews.get(0), 0, false);
    }

    /**
     * The layout's root must be a BaseFormView or the cast throws; pages are indexed in the order
     * addTab is called.
     */
    public BaseFormView addTab(Context context, String titleTag, int formViewId) {
        tabTitles.add(titleTag);
        final BaseFormView formView = (BaseFormView) View.inflate(context, formViewId, null);
        formView.initViews();
        pageViews.add(formView);
        return formView;
    }

    public abstract void onPageChanged(View view, int index, boolean fromScroll);
}
