/*
 * Sign-up step where the user picks a gender from a radio group. next() maps the checked button to
 * a Gender, adds its name to the sign-up Bundle under genderName and replaces the login content
 * with PreferenceFragment, which reads that Bundle. setupViews resets the choice to Gender.DEFAULT
 * and keeps the Bundle received from the nickname step.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.model.Gender;
import com.garlelia.netapi.UserApi;

public class SettingGenderFragment extends BaseFragment {

    @Bind(R.id.btn_next)
    Button btn_next;

    @Bind(R.id.layout_title)
    RelativeLayout layout_title;

    @Bind(R.id.rg_gender)
    RadioGroup rg_gender;

    /**
     * Reset to DEFAULT in setupViews, so a choice made before the view was rebuilt is not carried
     * over.
     */
    private Gender gender;

    private Bundle arguments;

    Gson gson = new Gson();

    @Override
    protected View createView(LayoutInflater inflater) {
        View v =  inflater.inflate(R.layout.fragment_setting_gender, null, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void setupViews(Context context) {
        gender = Gender.DEFAULT;
        arguments = getArguments();

        TextView title = (TextView)layout_title.findViewById(R.id.txt_common_title);
        title.setText(getString(R.string.gender));

        ImageView backView = (ImageView) layout_title.findViewById(R.id.img_common_back);
        backView.setOnClickListener(new SettingGenderBackListener(this));
    }


    @OnClick(R.id.btn_next)
    void next() {
        // getCheckedRadioButtonId returns -1 when no button is checked, and gender then stays
        // DEFAULT. A checked id other than male or female also leaves it unchanged.
        if (rg_gender.getCheckedRadioButtonId() > 0) {
            if(rg_gender.getCheckedRadioButtonId() == R.id.male) {
                gender = Gender.MALE;
            } else if (rg_gender.getCheckedRadioButtonId() == R.id.female) {
                gender = Gender.FEMALE;
            }
        }

        PreferenceFragment fragment = new PreferenceFragment();

        // Without arguments nothing is recorded, and PreferenceFragment receives a null Bundle, so
        // its submitPreferences does nothing.
        if (arguments != null) {
            // Stores the enum's name string; PreferenceFragment turns it back into a Gender with
            // Gender.valueOf.
            arguments.putString("genderName", gender.toString());
        }

        fragment.setArguments(arguments);
        replaceFragment(R.id.login_content, fragment, null);
    }


    /**
     * Registers directly with the chosen fields and no preference tags; the result goes to
     * SettingGenderSignupCallback.
     */
    public void registerUser(String passport, String securityCode, String nickName, Gender gender) {

        UserApi.register(passport, "103582", securityCode, nickName, null, gender, "", new SettingGenderSignupCallback(this));

    }
}
