/*
 * Lets the user change the password. onCreate binds the views through the generated view binder,
 * sets the title, and wires the back arrow, the save button and a text watcher on the new-password
 * field. Tapping save sends the old and new passwords as typed to UserEditApi.editPassword with a
 * PasswordCallback. onChangeSuccess shows the success toast and closes the screen.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.netapi.UserEditApi;

/**
 * 修改密码：输入旧密码和新密码
 */
public class ChangePassWordActivity extends BaseActivity implements View.OnClickListener
{
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    
    @Bind(R.id.img_common_back)
    ImageView img_common_back;
    
    @Bind(R.id.et_old_password)
    EditText et_old_password;
    
    @Bind(R.id.et_new_password)
    EditText et_new_password;
    
    @Bind(R.id.btn_save)
    Button btn_save;
    
    Handler handler = new PasswordHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must run after setContentView, since the binder looks the views up in the inflated
        // layout, and before any bound field is used below.
        ButterKnife.bind(this);
        
        txt_common_title.setText(R.string.change_new_password);
        img_common_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        et_new_password.addTextChangedListener(new PasswordTextWatcher(this));
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_save:
            {
                // Both fields are read at tap time and sent as strings without trimming.
                UserEditApi.editPassword(et_old_password.getText().toString(),
                    et_new_password.getText().toString(), new PasswordCallback(this));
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
    
    final void onChangeSuccess()
    {
        ToastHelper.showCustomToast(getString(R.string.password_change_success));
        finish();
    }
}
