/*
 * Sign-up step where the user enters a nickname. setupViews keeps the arguments Bundle, sets the
 * title and back button, and attaches NickTextWatcher to the input. next() adds the typed nickname
 * to that Bundle under nickName and replaces the login content with SettingGenderFragment, which
 * receives the Bundle. The Bundle is passed forward through the steps, so each screen can add its
 * own keys.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlelia.android.R;

public class SettingNickFragment extends BaseFragment {

    @Bind(R.id.layout_title)
    RelativeLayout layout_title;

    @Bind(R.id.et_nick_name)
    EditText et_nick_name;

    @Bind(R.id.btn_next)
    Button btn_next;

    /**
     * Holds the Bundle from getArguments after setupViews. next() creates a new one if it is still
     * null, so a nickname is always passed on.
     */
    private Bundle arguments = null;

    @Override
    protected View createView(LayoutInflater inflater) {
        View v =  inflater.inflate(R.layout.fragment_setting_nick, null, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void setupViews(Context context) {
        arguments = getArguments();

        TextView title = (TextView)layout_title.findViewById(R.id.txt_common_title);
        title.setText(getString(R.string.nick_name));

        ImageView backView = (ImageView)layout_title.findViewById(R.id.img_common_back);
        backView.setOnClickListener(new SettingNickBackListener(this));

        // nickWatcher is a field initialiser and is already set here, even though it is declared
        // below.
        et_nick_name.addTextChangedListener(nickWatcher);
    }

    TextWatcher nickWatcher = new NickTextWatcher(this);

    @OnClick(R.id.btn_next)
    void next() {

        if (arguments == null) {
            arguments = new Bundle();
        }

        SettingGenderFragment fragment = new SettingGenderFragment();

        // The text is stored exactly as typed, so an empty field gives an empty string.
        arguments.putString("nickName", et_nick_name.getText().toString());

        fragment.setArguments(arguments);
        // The gender step is shown in the same login_content container in place of this fragment.
        replaceFragment(R.id.login_content, fragment, null);

    }
}
