/*
 * Lets the user set or change a password. onCreate reads the first-exit flag from the launching
 * intent, binds the views and picks the screen's wording from that flag. The save button sends the
 * typed text to AccountApi.setPassword with a ChangePasswordCallback. The package-visible logout
 * clears stored login data, the token and cookies, opens the welcome screen, and finishes the
 * other tracked activities as well as this one.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.controller.AppManager;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.netapi.AccountApi;

public class SettingNewPasswordActivity extends BaseActivity implements
                                                            View.OnClickListener
{
    /**
     * Intent extra key. SettingActivity sets it to true when the user logs out without a password.
     */
    public static final String EXTRA_IS_FIRST_EXIT_SET = "IS_FIRST_EXIT_SET";
    
    private static final int DEFAULT_CODE = 1;
    
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    
    @Bind(R.id.img_common_back)
    ImageView img_common_back;
    
    @Bind(R.id.layout_reset_password_suggest_title)
    TextView suggestTitle;
    
    @Bind(R.id.et_new_password)
    EditText et_new_password;
    
    @Bind(R.id.btn_save)
    Button btn_save;
    
    /**
     * Both this field and the getBooleanExtra fallback default to true, so a launch without the
     * extra gets the first-exit wording.
     */
    boolean isFirstExit = true;
    
    /**
     * Created when the object is built, with this activity passed in. initView attaches it to the
     * password field.
     */
    TextWatcher passwordWatcher = new PasswordTextWatcher(this);
    
    Handler handler = new SettingPasswordResultHandler(this);
    
    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The flag is read before the layout is set, so initView can choose the wording straight
        // away.
        isFirstExit = intent.getBooleanExtra(EXTRA_IS_FIRST_EXIT_SET, true);
        setContentView(R.layout.setting_new_password_main);
        ButterKnife.bind(this);
        initView();
    }
    
    private void initView()
    {
        img_common_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // When changing a password (flag false), the button, title and header all switch to change
        // wording. The first-exit branch sets only the title and leaves the layout's own button
        // and header text.
        if (!isFirstExit)
        {
            btn_save.setText(R.string.setting_new_password_save);
            txt_common_title.setText(R.string.change_new_password);
            suggestTitle.setText(R.string.change_new_password);
        }
        else
        {
            txt_common_title.setText(R.string.setting_new_password_title);
        }
        et_new_password.addTextChangedListener(passwordWatcher);
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_save:
            {
                savePassword();
                break;
            }
            
            case R.id.img_common_back:
            {
                finish();
                break;
            }
            
            default:
            {
                break;
            }
        }
    }
    
    private void savePassword()
    {
        // Sends the field text exactly as typed, without trimming. ChangePasswordCallback, given
        // this activity, receives the outcome.
        AccountApi.setPassword(et_new_password.getText().toString(),
            new ChangePasswordCallback(this));
    }
    
    final void logout()
    {
        PrefsHelper.clearLoginInfo();
        PrefsHelper.setNotificationData("");
        AccountApi.setToken(null);
        
        ClipboardHelper.resetCookies(GrassApplication.getAppContext());
        
        Intent intent = new Intent(this, WelComeActivity.class);
        startActivity(intent);
        AppManager.getInstance().finishAllExcept(WelComeActivity.class);
        // After the AppManager call, this screen is also finished explicitly.
        finish();
    }
    
}
