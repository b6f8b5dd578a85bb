/*
 * Shows the current user's profile from the homepage cached in DataManager, and closes at once if
 * none is cached. The adapter shows six values: nickname, passport, an empty slot, gender, age and
 * another empty slot. Tapping row 0 opens the nickname editor, row 2 the password screen, and row
 * 5 the further-details screen. Tapping the avatar picks a picture whose path is uploaded with
 * UserEditApi. A finished nickname edit refreshes the rows and notifies DataManager's listeners.
 * uid comes from the UID extra and is passed on to child screens.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.adapter.MorePersonalInfoAdapter;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.netapi.UserEditApi;

import java.util.Arrays;

/**
 * 个人资料：头像、昵称、手机号、密码、性别、年龄、更多资料
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener,
        MorePersonalInfoAdapter.PersonalInfoItemClickListener {

    /**
     * Request codes, each paired in onActivityResult with its RESULT_ code below.
     */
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
    MorePersonalInfoAdapter infoAdapter = new MorePersonalInfoAdapter();

    /**
     * 0 when the UID extra is missing.
     */
    long uid;
    MeHomepageVOInfo homepageInfo;
    Handler handler = new PersonalDataHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getLongExtra("UID", 0);
        homepageInfo = DataManager.getInstance().getHomepage();
        // Returning after finish skips initViews, which would otherwise call getData() on missing
        // data.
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
        RecyclerView infoList = (RecyclerView) findViewById(R.id.personal_data_info_list);

        img_common_back.setOnClickListener(this);
        findViewById(R.id.personal_data_icon_layout).setOnClickListener(this);
        infoList.setLayoutManager(new LinearLayoutManager(this));
        infoList.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener(this);
        txt_common_title.setText(R.string.personal_data_title);

        ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(),
                homepageInfo.getData().getAvatar(), R.drawable.default_portrait,
                R.drawable.default_portrait, iconView);
        updateInfoValues();
    }

    /**
     * Builds the six values in the row order onItemClick uses. Gender maps "male" or "female"
     * case-insensitively to localized text, and anything else, null included, to an empty string.
     * Age appears only when positive, so 0 becomes an empty string.
     */
    private void updateInfoValues() {
        String gender = homepageInfo.getData().getGender();
        int age = homepageInfo.getData().getAge();
        infoAdapter.setValues(Arrays.asList(homepageInfo.getData().getNickname(),
                PrefsHelper.getLoginInfo().getData().getPassport(), "",
                "male".equalsIgnoreCase(gender) ? getString(R.string.gender_male)
                        : "female".equalsIgnoreCase(gender) ? getString(R.string.gender_female) : "",
                age > 0 ? String.valueOf(age) : "", ""));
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
        }
    }

    @Override
    public void onItemClick(int index) {
        // Rows 1, 3 and 4 do nothing on tap.
        switch (index) {
            case 0:
                Intent edit = new Intent(this, PersonalDataEditActivity.class);
                edit.putExtra("UID", uid);
                startActivityForResult(edit, REQ_NICKNAME);
                break;
            case 2:
                startActivity(new Intent(this, ChangePassWordActivity.class));
                break;
            case 5:
                Intent update = new Intent(this, PersonalUpdateActivity.class);
                update.putExtra("UID", uid);
                update.putExtra("IS_CURRENTUSER", true);
                startActivity(update);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar result must carry RESULT_AVATAR (5), not RESULT_OK, and its data Uri is the
        // picked image.
        if (requestCode == REQ_AVATAR && resultCode == RESULT_AVATAR) {
            if (data != null && data.getData() != null) {
                uploadAvatar(data.getData());
            }
        } else if (requestCode == REQ_NICKNAME && resultCode == RESULT_NICKNAME) {
            // Rebuilds the rows from homepageInfo, then notifies DataManager's listeners.
            updateInfoValues();
            DataManager.getInstance().notifyListeners();
        }
    }

    private void uploadAvatar(Uri uri) {
        UserEditApi.editAvatar(uri.getPath(), new PersonalDataAvatarCallback(this));
    }
}
