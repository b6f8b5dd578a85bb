/*
 * Opens the country picker, the nickname setup or the agreement page in login_content when the
 * signup form asks for them.
 */
package com.garlelia.android.fragment;

import android.os.Bundle;

import com.garlelia.android.R;
import com.garlelia.android.view.SignupView;

/**
 * 注册页面监听器
 */
class SignupViewListener implements SignupView.SignupListener {

    final LoginFragment fragment;

    SignupViewListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowCountry() {
        CountryFragment countryFragment = new CountryFragment();
        Bundle bundle = new Bundle();
        // Any from value other than "LoginView" makes LoginCountryListener send the code to the
        // signup form.
        bundle.putString("from", "SignupView");
        countryFragment.setArguments(bundle);
        countryFragment.setListener(fragment.countryListener);
        fragment.replaceFragment(R.id.login_content, countryFragment, null);
    }

    @Override
    public void onShowNickSetting(String passport, String securityCode) {
        SettingNickFragment nickFragment = new SettingNickFragment();
        Bundle bundle = new Bundle();
        // The passport and security code from signup reach SettingNickFragment as arguments under
        // these keys.
        bundle.putString("passport", passport);
        bundle.putString("securityCode", securityCode);
        nickFragment.setArguments(bundle);
        fragment.replaceFragment(R.id.login_content, nickFragment, null);
    }

    @Override
    public void onShowAgreement() {
        // The agreement page replaces the current content with no arguments.
        AgreementFragment agreementFragment = new AgreementFragment();
        fragment.replaceFragment(R.id.login_content, agreementFragment, null);
    }

}
