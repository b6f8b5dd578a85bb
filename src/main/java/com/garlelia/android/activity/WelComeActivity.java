/*
 * Greets a logged-out user with a pager of three guide images, a row of dots beneath, and buttons
 * to log in, register or browse without logging in. A uid above 0 in PrefsHelper skips all of this
 * and goes straight to MainActivity.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlelia.android.R;
import com.garlelia.android.adapter.WelcomViewPagerAdapter;
import com.garlelia.android.controller.AppManager;
import com.garlelia.android.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页：引导图，登录、注册、随便看看
 */
public class WelComeActivity extends BaseActivity {

    private static final int[] PAGES = {
            R.drawable.welcome_page_1,
            R.drawable.welcome_page_2,
            R.drawable.welcome_page_3
    };

    @Bind(R.id.vp_welcome)
    ViewPager vp_welcome;

    @Bind(R.id.layout_dots)
    LinearLayout layout_dots;

    // 引导图下方的圆点
    List<View> pageViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 已登录直接进入首页
        if (PrefsHelper.getUid() > 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Returning before setContentView means binding and page setup never run on this path.
            return;
        }

        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);

        initPages();
    }

    private void initPages() {
        List<View> views = new ArrayList<>();
        int dotSize = getResources().getDimensionPixelSize(R.dimen.welcome_dot_size);
        // One guide image and one dot per PAGES entry, so adding a drawable there adds both.
        for (int i = 0; i < PAGES.length; i++) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageResource(PAGES[i]);
            views.add(page);

            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Half the dot size on each side leaves a gap of one dot between neighbours: size 8 px
            // gives 4 px margins and 8 px gaps.
            params.leftMargin = dotSize / 2;
            params.rightMargin = dotSize / 2;
            dot.setLayoutParams(params);
            // Only the first dot starts highlighted, matching the pager's first page.
            dot.setBackgroundResource(i == 0 ? R.drawable.default_page_on : R.drawable.default_page);
            layout_dots.addView(dot);
            pageViews.add(dot);
        }

        vp_welcome.setAdapter(new WelcomViewPagerAdapter(views));
        vp_welcome.addOnPageChangeListener(new WelcomePageChangeListener(this));
    }

    @OnClick(R.id.btn_login)
    void login() {
        LoginActivity.launch(this);
    }

    @OnClick(R.id.btn_signup)
    void signUp() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    // 随便看看：未登录进入首页
    @OnClick(R.id.btn_look)
    void lookAround() {
        // This screen is not finished, so it stays under MainActivity and back returns to the
        // welcome pages.
        startActivity(new Intent(this, MainActivity.class));
    }
}
