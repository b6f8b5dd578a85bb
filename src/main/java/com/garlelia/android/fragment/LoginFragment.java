/*
 * Shows a login page and a signup page as two tabs of LoginBaseFragment. setupViews adds the login
 * tab before the signup tab, so their indexes match TAB_LOGIN and TAB_SIGNUP, attaches their
 * listeners, builds the pager through the superclass, then opens the signup tab if the ARG_TAB
 * argument asks for it. Each page change hides the soft keyboard.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garlelia.android.R;
import com.garlelia.android.view.LoginView;
import com.garlelia.android.view.SignupView;

/**
 * 登录、注册两个tab
 */
public class LoginFragment extends LoginBaseFragment {

    /**
     * Argument key whose value is TAB_LOGIN or TAB_SIGNUP and chooses the tab shown first.
     */
    public static final String ARG_TAB = "tab";
    public static final int TAB_LOGIN = 0;
    public static final int TAB_SIGNUP = 1;

    LoginView loginView;
    SignupView signupView;

    CountryFragment.OnCountrySelectedListener countryListener = new LoginCountryListener(this);

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_login, null, false);
    }

    @Override
    protected void setupViews(Context context) {
        // The order of these two calls fixes the tab indexes: login is 0 and signup is 1.
        loginView = (LoginView) addTab(context, getString(R.string.login), R.layout.view_login);
        signupView = (SignupView) addTab(context, getString(R.string.signup), R.layout.view_signup);
        loginView.setLoginListener(new LoginViewListener(this));
        signupView.setSignupListener(new SignupViewListener(this));

        // Must run after both addTab calls, since it builds the pager from the collected tabs and
        // sets viewPager, which is null before this.
        super.setupViews(context);

        Bundle arguments = getArguments();
        // With no arguments or no ARG_TAB key the default is TAB_LOGIN, so the pager stays on the
        // login tab.
        if (arguments != null && arguments.getInt(ARG_TAB, TAB_LOGIN) == TAB_SIGNUP) {
            viewPager.setCurrentItem(TAB_SIGNUP);
        }
    }

    @Override
    public void onPageChanged(View view, int index, boolean fromScroll) {
        // 切换tab时收起另一页的键盘
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the page view passed in; flag 0 requests no special hide
        // behavior.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
