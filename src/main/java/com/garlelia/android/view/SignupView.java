/*
 * Signup form for a phone number and a security code. ButterKnife fills the view fields;
 * bindListeners routes clicks to onClick and attaches SignupTextWatcher and SignupCheckedListener
 * to the inputs. A valid phone number is sent to AccountApi.sendSecurityCode together with a
 * SecurityCodeCallback. The resend countdown alternates between countdown and SignupViewHandler,
 * one step per second. Navigation to the country list, the agreement and the nickname step is
 * delegated to the SignupListener.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.netapi.AccountApi;

public class SignupView extends BaseFormView implements View.OnClickListener {
    // 重新获取验证码的等待秒数
    static final int COUNTDOWN_SECONDS = 60;

    @Bind(R.id.txt_country_code) TextView txt_country_code;
    @Bind(R.id.et_phone_number) EditText et_phone_number;
    @Bind(R.id.et_code) EditText et_code;
    @Bind(R.id.txt_get_code) TextView txt_get_code;
    @Bind(R.id.cb_agreement) CheckBox cb_agreement;
    @Bind(R.id.txt_agreement) TextView txt_agreement;
    @Bind(R.id.btn_next) Button btn_next;

    Gson gson = new Gson();
    /**
     * Created together with the view, so its messages run on the looper of the thread that
     * constructs the view.
     */
    Handler handler = new SignupViewHandler(this);
    TextWatcher textWatcher = new SignupTextWatcher(this);
    private SignupListener signupListener;

    public SignupView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void bindListeners() {
        txt_country_code.setOnClickListener(this);
        txt_get_code.setOnClickListener(this);
        txt_agreement.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        cb_agreement.setOnCheckedChangeListener(new SignupCheckedListener(this));
        et_phone_number.addTextChangedListener(textWatcher);
        et_code.addTextChangedListener(textWatcher);
    }

    public void setCountryCode(String countryCode) {
        txt_country_code.setText(countryCode);
    }

    @Override
    public void onClick(View v) {
        // The country, agreement and next branches call signupListener directly, so
        // setSignupListener must be called before those items are clicked.
        switch (v.getId()) {
            case R.id.txt_country_code: {
                signupListener.onShowCountry();
                break;
            }
            case R.id.txt_get_code: {
                // An invalid number only shows a toast; no request is sent and no countdown
                // starts.
                if (!ClipboardHelper.isValidPhone(et_phone_number.getText().toString())) {
                    ToastHelper.showCustomToast(getContext().getString(R.string.signup_invalid_phone));
                    break;
                }
                AccountApi.sendSecurityCode(et_phone_number.getText().toString(), new SecurityCodeCallback(this));
                break;
            }
            case R.id.txt_agreement: {
                signupListener.onShowAgreement();
                break;
            }
            case R.id.btn_next: {
                signupListener.onShowNickSetting(et_phone_number.getText().toString(), et_code.getText().toString());
                break;
            }
            default:
                break;
        }
    }

    /**
     * 倒计时，seconds为0时恢复"获取验证码"
     */
    final void countdown(int seconds) {
        // With seconds above zero, shows the remaining time and posts MSG_COUNTDOWN one second
        // later with seconds - 1 in arg1; SignupViewHandler feeds that value back here. Starting
        // at 60, the label shows 60, 59 … 1, and the call with 0 restores the label. The label
        // stays disabled until then, so no new code request can be made during the countdown.
        if (seconds > 0) {
            txt_get_code.setEnabled(false);
            txt_get_code.setText(getContext().getString(R.string.format_resend_seconds, seconds + ""));
            handler.sendMessageDelayed(handler.obtainMessage(SignupViewHandler.MSG_COUNTDOWN, seconds - 1, 0), 1000L);
        } else {
            txt_get_code.setText(getContext().getString(R.string.get_code));
            txt_get_code.setEnabled(true);
        }
    }

    public void setSignupListener(SignupListener signupListener) {
        this.signupListener = signupListener;
    }

    public interface SignupListener {
        void onShowCountry();
        void onShowNickSetting(String passport, String code);
        void onShowAgreement();
    }
}
