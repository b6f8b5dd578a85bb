/*
 * Shows a user's page by adding a MineFragment for the UID extra, marked as the main user when
 * that id equals PrefsHelper.getUid().
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.view.Window;

import com.garlelia.android.R;
import com.garlelia.android.fragment.MineFragment;
import com.garlelia.android.util.PrefsHelper;

/**
 * 用户主页：按UID显示他人（或自己）的个人页
 */
public class PersonalInfoActivity extends BaseActivity {

    long uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_personal_info);

        // A missing extra gives 0, which is compared as is.
        uid = getIntent().getLongExtra("UID", 0);
        // Added only on first creation; after recreation the restored fragment is reused.
        if (savedInstanceState == null) {
            boolean isMainUser = uid == PrefsHelper.getUid();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.personal_info_container, MineFragment.newInstance(uid, isMainUser))
                    .commit();
        }
    }
}
