/*
 * Opens the country picker or the forgot-password page in the login screen's login_content
 * container when the login form asks for them.
 */
package com.garlelia.android.fragment;

import android.os.Bundle;

import com.garlelia.android.R;
import com.garlelia.android.view.LoginView;

/**
 * 登录页面监听器
 */
class LoginViewListener implements LoginView.LoginListener {

    final LoginFragment fragment;

    LoginViewListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountryCodeClick() {
        CountryFragment countryFragment = new CountryFragment();
        Bundle bundle = new Bundle();
        // The from value "LoginView" makes LoginCountryListener send the picked code back to the
        // login form.
        bundle.putString("from", "LoginView");
        countryFragment.setArguments(bundle);
        // The fragment's shared countryListener is attached before the picker is shown, so the
        // selection reaches LoginFragment.
        countryFragment.setListener(fragment.countryListener);
        fragment.replaceFragment(R.id.login_content, countryFragment, null);
    }

    @Override
    public void onForgotPasswordClick() {
        ForgotPasswordFragment forgotFragment = new ForgotPasswordFragment();
        fragment.replaceFragment(R.id.login_content, forgotFragment, null);
    }

}
