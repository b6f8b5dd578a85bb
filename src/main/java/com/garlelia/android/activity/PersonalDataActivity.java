package com.garlelia.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.netapi.UserEditApi;

/**
 * 个人资料：头像、昵称
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQ_AVATAR = 1;
    private static final int REQ_NICKNAME = 2;

    /**
     * 头像选择完成（PictureChooseActivity 的返回码）
     */
    private static final int RESULT_AVATAR = 5;

    /**
     * 昵称修改完成（PersonalDataEditActivity 的返回码）
     */
    private static final int RESULT_NICKNAME = 3;

    ImageView img_common_back;
    TextView txt_common_title;
    ImageView iconView;
    TextView nicknameText;

    long uid;
    MeHomepageVOInfo homepageInfo;
    Handler handler = new PersonalDataHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getLongExtra("UID", 0);
        homepageInfo = DataManager.getInstance().getHomepage();
        if (homepageInfo == null || homepageInfo.getData() == null) {
            finish();
            return;
        }
        setContentView(R.layout.personal_data_main);
        initViews();
    }

    private void initViews() {
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        iconView = (ImageView) findViewById(R.id.personal_data_icon);
        nicknameText = (TextView) findViewById(R.id.personal_data_nickname);

        img_common_back.setOnClickListener(this);
        findViewById(R.id.personal_data_icon_layout).setOnClickListener(this);
        findViewById(R.id.personal_data_nickname_layout).setOnClickListener(this);
        txt_common_title.setText(R.string.personal_data_title);

        ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(),
                homepageInfo.getData().getAvatar(), R.drawable.default_portrait,
                R.drawable.default_portrait, iconView);
        nicknameText.setText(homepageInfo.getData().getNickname());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.personal_data_icon_layout:
                startActivityForResult(new Intent(this, PictureChooseActivity.class), REQ_AVATAR);
                break;
            case R.id.personal_data_nickname_layout:
                Intent edit = new Intent(this, PersonalDataEditActivity.class);
                edit.putExtra("UID", uid);
                startActivityForResult(edit, REQ_NICKNAME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_AVATAR && resultCode == RESULT_AVATAR) {
            if (data != null && data.getData() != null) {
                uploadAvatar(data.getData());
            }
        } else if (requestCode == REQ_NICKNAME && resultCode == RESULT_NICKNAME) {
            nicknameText.setText(homepageInfo.getData().getNickname());
            DataManager.getInstance().notifyListeners();
        }
    }

    private void uploadAvatar(Uri uri) {
        UserEditApi.editAvatar(uri.getPath(), new PersonalDataAvatarCallback(this));
    }
}
