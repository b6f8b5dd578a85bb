/*
 * Hosts LoginFragment in login_content, opened on the tab returned by getStartTab, which
 * subclasses can override. launch starts the screen from any Context.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garlelia.android.R;
import com.garlelia.android.controller.AppManager;
import com.garlelia.android.fragment.LoginFragment;

/**
 * 登录页：登录、注册两个tab，忘记密码、国家区号、注册的后续步骤都在login_content里切换
 */
public class LoginActivity extends BaseActivity {

    /**
     * A non-Activity context, such as an Application or Service, needs FLAG_ACTIVITY_NEW_TASK to
     * start an activity, or Android throws.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AppManager.getInstance().addActivity(this);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            LoginFragment fragment = new LoginFragment();
            Bundle arguments = new Bundle();
            arguments.putInt(LoginFragment.ARG_TAB, getStartTab());
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_content, fragment)
                    .commit();
        }
    }

    /**
     * 打开时显示的tab：0 登录，1 注册
     */
    protected int getStartTab() {
        return LoginFragment.TAB_LOGIN;
    }
}
