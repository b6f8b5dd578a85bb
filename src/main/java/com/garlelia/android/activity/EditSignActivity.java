/*
 * Loads the cached homepage from DataManager, prefills the signature field from it and, when save
 * is tapped, sends the trimmed text with UserEditApi.editSign. If no homepage or homepage data is
 * cached, the screen finishes before any layout is set. The back image and the save text share
 * this activity as their click listener and are told apart by view id.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.data.DataManager;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.netapi.UserEditApi;

/**
 * 编辑签名
 */
public class EditSignActivity extends BaseActivity implements View.OnClickListener {

    ImageView img_common_back;
    TextView txt_common_title;
    TextView txt_common_add;
    EditText signEdit;

    MeHomepageVOInfo meHomepage;
    Handler handler = new EditSignHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        meHomepage = DataManager.getInstance().getHomepage();
        if (meHomepage == null || meHomepage.getData() == null) {
            finish();
            // The return stops initViews from running against a null homepage.
            return;
        }
        setContentView(R.layout.edit_sign_main);
        initViews();
    }

    private void initViews() {
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        txt_common_add = (TextView) findViewById(R.id.txt_common_add);
        signEdit = (EditText) findViewById(R.id.edit_sign_input);

        txt_common_title.setText(R.string.personal_edit_sign);
        txt_common_add.setText(R.string.personal_edit_save);
        txt_common_add.setVisibility(View.VISIBLE);
        img_common_back.setOnClickListener(this);
        txt_common_add.setOnClickListener(this);
        String sign = meHomepage.getData().getSign();
        if (sign != null) {
            signEdit.setText(sign);
            // Puts the cursor at the end of the prefilled signature.
            signEdit.setSelection(sign.length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.txt_common_add:
                // The trimmed text is sent even when empty, and the callback also receives the
                // value that was sent.
                String sign = signEdit.getText().toString().trim();
                UserEditApi.editSign(sign, new EditSignCallback(this, sign));
                break;
        }
    }

    /**
     * 签名已保存：通知个人主页刷新并关闭
     */
    final void closeScreen() {
        // Listeners registered with DataManager are notified before this screen closes.
        DataManager.getInstance().notifyListeners();
        finish();
    }
}
