/*
 * Runs a two-step password reset. The phone step lets the user pick a country code through
 * CountryFragment, request a security code and confirm it. The reset step takes a new password
 * and, once the server accepts it, removes the fragment from its BaseActivity. Server calls go
 * through ForgotPasswordApi with AccountResponseHandler callbacks. The resend countdown runs on a
 * Timer thread and reaches the views only through handler messages, whose what codes are the step
 * constants.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.activity.BaseActivity;
import com.garlelia.android.activity.RegisterActivity;
import com.garlelia.android.util.CountryData;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.netapi.AccountApi;
import com.garlelia.netapi.AccountResponseHandler;
import com.garlelia.netapi.ForgotPasswordApi;

import java.util.Timer;
import java.util.TimerTask;

public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.layout_title)
    RelativeLayout layout_title;
    @Bind(R.id.layout_check_phone_number)
    LinearLayout layout_check_phone_number;
    @Bind(R.id.layout_reset_password)
    LinearLayout layout_reset_password;
    @Bind(R.id.et_phone_number)
    EditText et_phone_number;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.btn_next)
    Button btn_next;
    @Bind(R.id.txt_get_code)
    TextView txt_get_code;
    @Bind(R.id.txt_country_code)
    TextView txt_country_code;
    @Bind(R.id.img_down)
    ImageView img_down;
    @Bind(R.id.et_new_password)
    EditText et_new_password;
    @Bind(R.id.btn_save)
    Button btn_save;

    /**
     * Starts one above 60 because each timer tick decrements before posting, so the label shows 60
     * down to 1. The tick that finds 1 restores this value for the next countdown.
     */
    int countdownSeconds = 60 + 1;
    /**
     * Message what codes for the handler below; stepIdle, stepCodeSent, stepCountingDown,
     * stepPhoneChecked and stepPasswordReset each have a branch there.
     */
    protected final int stepIdle = 0;
    protected final int stepCodeSent = 1;
    protected final int stepPhoneChecked = 2;
    protected final int stepPasswordReset = 3;
    protected final int stepCountingDown = 4;
    protected final int stepFailed = 10;
    protected final int stepDone = 5;
    protected final int stepCancelled = 6;


    /**
     * Shared by the main thread, which creates it in startCountdown, and the Timer thread. The
     * last tick cancels it and sets it back to null, so the next countdown makes a fresh Timer.
     */
    Timer countdownTimer;

    /**
     * The no-argument Handler constructor ties it to the looper of the thread creating the
     * fragment, so timer ticks posted here change views on that thread.
     */
    Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {

            if (msg.what == stepIdle) {
                txt_get_code.setText(getString(R.string.get_code));
                txt_get_code.setEnabled(true);
            } else if (msg.what == stepCodeSent) {
                startCountdown();
            } else if (msg.what == stepCountingDown) {
                // arg1 carries the remaining seconds
                txt_get_code.setEnabled(false);
                // For example, arg1 = 42 fills the resend format string with "42".
                txt_get_code.setText(getString(R.string.format_resend_seconds, msg.arg1 + ""));
            } else if (msg.what == stepPhoneChecked) {
                // Clearing the number also fires phoneCodeWatcher, which re-evaluates btn_next
                // with an empty number.
                et_phone_number.setText("");
                layout_check_phone_number.setVisibility(View.VISIBLE);
                layout_reset_password.setVisibility(View.GONE);
            } else if (msg.what == stepPasswordReset) {
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    activity.removeFragment(ForgotPasswordFragment.this);
                }
            }
        }
    };

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setupViews(Context context) {
        TextView txt_title = (TextView) layout_title.findViewById(R.id.txt_common_title);
        txt_title.setText(getString(R.string.forgot_find_password));
        ImageView img_back = (ImageView) layout_title.findViewById(R.id.img_common_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves the screen only from the phone step. From the reset step it posts
                // stepPhoneChecked, which clears the number and shows the phone step again.
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    if (layout_check_phone_number.getVisibility() == View.VISIBLE) {
                        activity.removeFragment(ForgotPasswordFragment.this);
                    } else {
                        handler.sendEmptyMessage(stepPhoneChecked);
                    }
                }
            }
        });

        btn_next.setOnClickListener(this);
        txt_get_code.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        txt_country_code.setOnClickListener(this);
        img_down.setOnClickListener(this);

        et_phone_number.addTextChangedListener(phoneCodeWatcher);
        et_code.addTextChangedListener(phoneCodeWatcher);
        et_new_password.addTextChangedListener(passwordWatcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The country label and its arrow both put the country picker in R.id.login_content;
            // the choice comes back through countrySelectListener.
            case R.id.txt_country_code:
            case R.id.img_down:
                CountryFragment countryFragment = new CountryFragment();
                countryFragment.setListener(countrySelectListener);
                replaceFragment(R.id.login_content, countryFragment, null);
                break;
            case R.id.txt_get_code:
                requestVerifyCode();
                break;
            case R.id.btn_next:
                verifyCode();
                break;
            case R.id.btn_save:
                resetPassword();
                break;
            default:
                break;
        }
    }

    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Re-run on every edit, so for example 5 characters disable btn_save and 6 enable it.
            if (et_new_password.getText().toString().length() >= 6) {
                btn_save.setEnabled(true);
            } else {
                btn_save.setEnabled(false);
            }
        }
    };

    TextWatcher phoneCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // On the phone step only the number length counts. Otherwise the number must still
            // have exactly RegisterActivity.phoneNumberLength characters and the code at least
            // six. The check runs only when one of the two fields changes, not when the layouts
            // switch.
            if (layout_check_phone_number.getVisibility() == View.VISIBLE) {
                if (et_phone_number.getText().toString().length() == RegisterActivity.phoneNumberLength) {
                    btn_next.setEnabled(true);
                } else {
                    btn_next.setEnabled(false);
                }
            } else {
                if ((et_phone_number.getText().toString().length() == RegisterActivity.phoneNumberLength) &&
                        (et_code.getText().toString().length() >= 6)) {
                    btn_next.setEnabled(true);
                } else {
                    btn_next.setEnabled(false);
                }
            }
        }
    };

    CountryFragment.OnCountrySelectedListener countrySelectListener = new CountryFragment.OnCountrySelectedListener() {
        @Override
        public void onCountrySelected(String name, String from) {
            // A name that indexOf does not find leaves the picker open and the current code
            // unchanged.
            int position = CountryData.indexOf(name);
            //if position -1, return
            if (position < 0) {
                return;
            }

            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                activity.removeFragment(CountryFragment.class);
                txt_country_code.setText(CountryData.countryData[position].getCode());
            }
        }
    };

    public void checkPhoneNumber() {
        // On success this returns to the phone step through stepPhoneChecked; on failure it shows
        // the server's message.
        ForgotPasswordApi.getSecurityCode(et_phone_number.getText().toString(), new AccountResponseHandler() {
            @Override
            protected void onSuccess(String respondText) {
                handler.sendEmptyMessage(stepPhoneChecked);
            }

            @Override
            protected void onFail(String strErrorMessage, String strErrorCode) {
                ToastHelper.showCustomToast(strErrorMessage);
            }
        });
    }

    public void requestVerifyCode() {
        ForgotPasswordApi.getSecurityCode(et_phone_number.getText().toString(), new AccountResponseHandler() {
            @Override
            protected void onSuccess(String respondText) {
                handler.sendEmptyMessage(stepCodeSent);
            }

            @Override
            protected void onFail(String strErrorMessage, String strErrorCode) {
                // The server message is always shown. Error code "2108" also hides the reset step
                // and returns to the phone step, and "2112" starts the countdown as a success
                // would.
                ToastHelper.showCustomToast(strErrorMessage);
                if ("2108".equals(strErrorCode)) {
                    layout_reset_password.setVisibility(View.GONE);
                    handler.sendEmptyMessage(stepPhoneChecked);
                }
                if ("2112".equals(strErrorCode)) {
                    handler.sendEmptyMessage(stepCodeSent);
                }
            }
        });
    }

    private void verifyCode() {
        // On success the callback swaps the two layouts directly, not through the handler.
        ForgotPasswordApi.checkSecurityCode(et_phone_number.getText().toString(),
                et_code.getText().toString(), new AccountResponseHandler() {
                    @Override
                    protected void onSuccess(String respondText) {
                        layout_check_phone_number.setVisibility(View.GONE);
                        layout_reset_password.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onFail(String strErrorMessage, String strErrorCode) {
                        ToastHelper.showCustomToast(strErrorMessage);
                    }
                });
    }

    private void resetPassword() {
        // Number, code and new password are sent together, so the code typed in the phone step
        // must still be in et_code.
        ForgotPasswordApi.resetPassword(et_phone_number.getText().toString(), et_code.getText().toString(),
                et_new_password.getText().toString(), new AccountResponseHandler() {
                    @Override
                    protected void onSuccess(String respondText) {
                        // The toast comes first; removing the fragment is posted and so runs after
                        // this callback returns.
                        ToastHelper.showCustomToast(getString(R.string.reset_success));
                        handler.sendEmptyMessage(stepPasswordReset);
                    }

                    @Override
                    protected void onFail(String strErrorMessage, String strErrorCode) {
                        ToastHelper.showCustomToast(strErrorMessage);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks, and clearing the handler drops ticks already
        // queued, so neither touches views after destruction.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    final void startCountdown() {
        // A disabled label ignores clicks, so no new code can be requested until stepIdle
        // re-enables it.
        txt_get_code.setEnabled(false);

        if (countdownTimer == null)
            countdownTimer = new Timer();

        // The first tick comes after 100 ms, then one each second. The label shows 60 at about 0.1
        // s and 1 at about 59.1 s, and the tick at about 60.1 s resets the counter, ends the Timer
        // and posts stepIdle.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdownSeconds == 1) {
                    countdownSeconds = 60 + 1;
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    handler.sendEmptyMessage(stepIdle);
                } else {
                    --countdownSeconds;
                    handler.obtainMessage(stepCountingDown, countdownSeconds, 0).sendToTarget();
                }
            }

        }, 100L, 1000L);
    }
}
