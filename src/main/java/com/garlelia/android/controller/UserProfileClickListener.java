/*
 * Opens PersonalInfoActivity for the stored uid, passing it under the UID extra.
 */
package com.garlelia.android.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garlelia.android.activity.PersonalInfoActivity;

/**
 * 点击头像、昵称打开用户主页
 */
public class UserProfileClickListener implements View.OnClickListener {

    final Context context;
    final long uid;

    public UserProfileClickListener(Context context, long uid) {
        this.context = context;
        this.uid = uid;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("UID", uid);
        // Starting from a non-activity context requires the new-task flag; an activity context
        // starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
