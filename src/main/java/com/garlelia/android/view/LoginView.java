/*
 * A login form built on BaseFormView. After inflation it binds its widgets, and bindListeners
 * attaches click handling and one shared text watcher to them. The next button shows a loading
 * dialog and sends the phone number and password through AccountApi.login, with a callback that
 * holds this view. Country code and forgot-password clicks go to a LoginListener.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.util.DialogHelper;
import com.garlelia.netapi.AccountApi;

public class LoginView extends BaseFormView implements View.OnClickListener{
    @Bind(R.id.txt_country_code) TextView txt_country_code;
    @Bind(R.id.et_phone_number) EditText et_phone_number;
    @Bind(R.id.et_password) EditText et_password;
    @Bind(R.id.img_delete) ImageView img_delete;
    @Bind(R.id.btn_next) Button btn_next;
    @Bind(R.id.txt_forgot_password) TextView txt_forgot_password;

    Context context;
    Gson gson = new Gson();
    Handler handler = new LoginViewHandler(this);
    TextWatcher textWatcher = new LoginTextWatcher(this);
    DialogHelper loginHelper;
    private LoginListener loginListener;

    public LoginView(Context context,AttributeSet attr) {
        super(context,attr);
        this.context = context;
    }

    @Override
    public void bindListeners() {
        // Depends on the fields bound in onFinishInflate, so this must run after inflation.
        txt_country_code.setOnClickListener(this);
        img_delete.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        txt_forgot_password.setOnClickListener(this);
        // The same watcher instance observes both inputs.
        et_phone_number.addTextChangedListener(textWatcher);
        et_password.addTextChangedListener(textWatcher);
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public View getRightView() {
        return null;
    }

    public void setCountryCode(String countryCode) {
        txt_country_code.setText(countryCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_country_code: {
                // loginListener must be set through setLoginListener before these clicks arrive,
                // because it is called without a null check.
                loginListener.onCountryCodeClick();
                break;
            }
            case R.id.btn_next: {
                requestLogin();
                break;
            }
            case R.id.img_delete: {
                et_password.setText("");
                break;
            }
            case R.id.txt_forgot_password: {
                loginListener.onForgotPasswordClick();
                break;
            }
            default:
                break;
        }
    }

    private void requestLogin() {
        // The DialogHelper is created on the first login attempt and reused for later ones.
        if(loginHelper == null) {
            loginHelper = new DialogHelper();
        }
        loginHelper.showLoading(context);
        // Both fields are read at click time and their text is passed on unchanged.
        AccountApi.login(et_phone_number.getText().toString(), et_password.getText().toString(), new LoginRequestCallback(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here rather than in the constructor because the child views exist only
        // once inflation has finished.
        ButterKnife.bind(this);
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public interface LoginListener {
        void onCountryCodeClick();
        void onForgotPasswordClick();
    }
}
