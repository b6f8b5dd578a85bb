/*
 * Routes a country code chosen in CountryFragment to the login or signup form, using the from
 * value its opener stored in the fragment's arguments.
 */
package com.garlelia.android.fragment;

/**
 * 国家选择监听器
 */
class LoginCountryListener implements CountryFragment.OnCountrySelectedListener {

    final LoginFragment fragment;

    LoginCountryListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountrySelected(String countryCode, String from) {
        // A null from is ignored; "LoginView" targets loginView and any other value targets
        // signupView.
        if(from != null) {
            if (from.equals("LoginView")) {
                fragment.loginView.setCountryCode(countryCode);
            } else {
                fragment.signupView.setCountryCode(countryCode);
            }
        }
    }

}
