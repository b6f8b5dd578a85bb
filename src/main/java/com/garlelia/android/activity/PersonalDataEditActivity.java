/*
 * Edits the nickname. The input is prefilled from the cached homepage when present, with the
 * cursor at the end. Saving sends the trimmed nickname to UserEditApi with a
 * PersonalDataNicknameCallback that also holds it. finishWithResult closes the screen with a
 * result code and a string under "result"; PersonalDataActivity refreshes only when that code is
 * 3.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.netapi.UserEditApi;

/**
 * 修改昵称
 */
public class PersonalDataEditActivity extends BaseActivity implements View.OnClickListener {

    ImageView img_common_back;
    TextView txt_common_title;
    TextView txt_common_add;
    EditText nicknameEdit;

    MeHomepageVOInfo homepageInfo;
    Handler handler = new PersonalDataEditHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_data_edit);
        homepageInfo = DataManager.getInstance().getHomepage();
        initViews();
    }

    private void initViews() {
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        txt_common_add = (TextView) findViewById(R.id.txt_common_add);
        nicknameEdit = (EditText) findViewById(R.id.personal_data_edit_input);

        txt_common_title.setText(R.string.personal_data_nickname);
        txt_common_add.setText(R.string.personal_edit_save);
        txt_common_add.setVisibility(View.VISIBLE);
        img_common_back.setOnClickListener(this);
        txt_common_add.setOnClickListener(this);
        // With no cached homepage the input starts empty, and saving still works because the
        // nickname is read from the input.
        if (homepageInfo != null && homepageInfo.getData() != null) {
            nicknameEdit.setText(homepageInfo.getData().getNickname());
            // Puts the cursor after the last character; a 5-character nickname gives index 5.
            nicknameEdit.setSelection(nicknameEdit.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.txt_common_add:
                saveNickname();
                break;
        }
    }

    private void saveNickname() {
        String nickname = nicknameEdit.getText().toString().trim();
        // A blank or whitespace-only nickname is rejected with a toast, and no request is sent.
        if (nickname.isEmpty()) {
            ToastHelper.showCustomToast(getString(R.string.personal_data_nickname_empty));
            return;
        }
        UserEditApi.editNickname(nickname, new PersonalDataNicknameCallback(this, nickname));
    }

    final void finishWithResult(int resultCode, String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(resultCode, intent);
        finish();
    }
}
