/*
 * Profile click listener that checks login first: a uid of zero or below opens the login screen,
 * otherwise the parent class opens the user's profile.
 */
package com.garlelia.android.controller;

import android.content.Context;
import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;

/**
 * 未登录时先去登录，已登录时打开用户主页
 */
public class LoginCheckClickListener extends UserProfileClickListener {

    public LoginCheckClickListener(Context context, long uid) {
        super(context, uid);
    }

    @Override
    public void onClick(View v) {
        if (PrefsHelper.getUid() <= 0) {
            LoginActivity.launch(context);
        } else {
            super.onClick(v);
        }
    }
}
