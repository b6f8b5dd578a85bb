/*
 * Reuses LoginActivity entirely, changing only the starting tab to the sign-up tab.
 */
package com.garlelia.android.activity;

import com.garlelia.android.fragment.LoginFragment;

/**
 * 注册：登录页打开在注册tab上
 */
public class RegisterActivity extends LoginActivity {

    // 手机号长度
    public static int phoneNumberLength = 11;

    @Override
    protected int getStartTab() {
        return LoginFragment.TAB_SIGNUP;
    }
}
