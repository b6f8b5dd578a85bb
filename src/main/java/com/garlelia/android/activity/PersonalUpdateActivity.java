/*
 * Shows a user's profile (skill, business, location, hometown, work, education) and, when the
 * caller marks the user as the current one, lets each field and the privacy setting be edited.
 * onCreate reads the uid and flag from the intent, requests the profile through HomepageApi and,
 * for the current user only, loads the option lists from the prefs cache or the server. Tapping a
 * row either opens a WheelDialog built from those lists or starts EditSearchActivity. The dialog's
 * confirm button comes back to onClick, which calls saveSelection. editingField, selectedFirst,
 * selectedSecond and privacyValue carry the choice from the dialog to that save.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.WheelDialog;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.info.ProfileVOInfo;
import com.garlelia.info.StaticDataVOInfo;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.HomepageApi;
import com.garlelia.netapi.UserApi;
import com.garlelia.netapi.UserEditApi;
import com.garlelia.vo.PrivacyVO;
import com.garlelia.vo.StaticDataVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人信息：擅长、从事、所在地、家乡、工作、学校和隐私设置
 */
public class PersonalUpdateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Identifies which value the open wheel edits; stored in editingField when a dialog opens and
     * switched on in saveSelection.
     */
    private static final int FIELD_SKILL = 1;
    private static final int FIELD_BUSINESS = 2;
    private static final int FIELD_LOCUS = 3;
    private static final int FIELD_HOMETOWN = 4;
    private static final int FIELD_PRIVACY = 5;

    /**
     * Request code for EditSearchActivity; onActivityResult reloads the profile on this code
     * whatever the result code is.
     */
    private static final int REQ_EDIT_SEARCH = 1;

    ImageView img_common_back;
    TextView txt_common_title;
    TextView skillText;
    TextView businessText;
    TextView locusText;
    TextView hometownText;
    TextView workText;
    TextView eduText;
    TextView privacyText;

    /**
     * Defaults to 0 when the caller sends no UID extra.
     */
    long uid;
    /**
     * Defaults to false, so the screen is read-only unless the caller passes IS_CURRENTUSER as
     * true.
     */
    boolean isCurrentUser;

    ProfileVOInfo profileInfo;
    StaticDataVOInfo regionData;
    StaticDataVOInfo businessData;
    StaticDataVOInfo skillData;

    /**
     * 当前滚轮的一级选项，每项带二级选项列表
     */
    List<StaticDataVO> optionList;
    /**
     * Only one wheel is kept; each show method dismisses the previous one before replacing this
     * reference.
     */
    WheelDialog wheelDialog;
    /**
     * Name of the chosen first-level option; selectedSecond is the chosen sub-item, or null when
     * that option has no sub-items.
     */
    String selectedFirst;
    String selectedSecond;
    /**
     * Holds a SharePrivilege name as produced by toString, compared against the enum in
     * showPrivacy.
     */
    String privacyValue;
    private int editingField;

    Handler handler = new PersonalUpdateHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uid = intent.getLongExtra("UID", 0);
        isCurrentUser = intent.getBooleanExtra("IS_CURRENTUSER", false);
        setContentView(R.layout.personal_update_main);
        initViews();
        // The profile is requested for any user, but option data is loaded only for the current
        // user, because only that user's rows open a wheel.
        HomepageApi.getProfile(uid, new PersonalUpdateProfileCallback(this));
        if (isCurrentUser) {
            loadStaticData();
        }
    }

    private void initViews() {
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        skillText = (TextView) findViewById(R.id.personal_update_skill);
        businessText = (TextView) findViewById(R.id.personal_update_business);
        locusText = (TextView) findViewById(R.id.personal_update_locus);
        hometownText = (TextView) findViewById(R.id.personal_update_hometown);
        workText = (TextView) findViewById(R.id.personal_update_work);
        eduText = (TextView) findViewById(R.id.personal_update_edu);
        privacyText = (TextView) findViewById(R.id.personal_update_privacy);

        img_common_back.setOnClickListener(this);
        txt_common_title.setText(R.string.personal_message_update);

        // For other users the rows get no click listeners and the privacy row is hidden, so
        // nothing can be edited.
        View privacyLayout = findViewById(R.id.personal_update_privacy_layout);
        if (isCurrentUser) {
            findViewById(R.id.personal_update_skill_layout).setOnClickListener(this);
            findViewById(R.id.personal_update_business_layout).setOnClickListener(this);
            findViewById(R.id.personal_update_locus_layout).setOnClickListener(this);
            findViewById(R.id.personal_update_hometown_layout).setOnClickListener(this);
            findViewById(R.id.personal_update_work_layout).setOnClickListener(this);
            findViewById(R.id.personal_update_edu_layout).setOnClickListener(this);
            privacyLayout.setOnClickListener(this);
            // The starting privacy comes from the cached homepage; if none is cached privacyValue
            // stays null and showPrivacy falls back to the first label.
            MeHomepageVOInfo homepage = DataManager.getInstance().getHomepage();
            if (homepage != null && homepage.getData() != null) {
                privacyValue = homepage.getData().getPrivacy();
            }
            showPrivacy();
        } else {
            privacyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 地区、行业、技能的选项：先用本地缓存，没有时向服务器获取
     */
    private void loadStaticData() {
        // A null result means the cache entry is missing, empty or holds no options, and only
        // those lists are then requested from the server.
        regionData = parseStaticData(PrefsHelper.getCityData());
        businessData = parseStaticData(PrefsHelper.getBusinessData());
        skillData = parseStaticData(PrefsHelper.getSkillData());
        if (regionData == null) {
            // Each missing list is requested separately, each with its own callback class.
            UserApi.getStaticData("region", new StaticDataResponseHandler(this));
        }
        if (businessData == null) {
            UserApi.getStaticData("business", new ExtraStaticDataResponseHandler(this));
        }
        if (skillData == null) {
            UserApi.getStaticData("skill", new PersonalUpdateStaticDataCallback(this));
        }
    }

    private StaticDataVOInfo parseStaticData(String cached) {
        if (TextUtils.isEmpty(cached)) {
            return null;
        }
        // Malformed cached JSON makes Gson throw rather than return null.
        StaticDataVOInfo info = GsonProvider.getGson().fromJson(cached, StaticDataVOInfo.class);
        if (info == null || info.getData() == null || info.getData().isEmpty()) {
            return null;
        }
        return info;
    }

    /**
     * Does nothing until the profile has arrived; non-private so that code outside this class can
     * trigger a redraw.
     */
    final void refreshProfileItems() {
        if (profileInfo == null || profileInfo.getData() == null) {
            return;
        }
        PrivacyVO profile = profileInfo.getData();
        skillText.setText(profile.getSkill());
        businessText.setText(profile.getBusiness());
        locusText.setText(profile.getLocus());
        hometownText.setText(profile.getHometown());
        workText.setText(joinList(profile.getWork()));
        eduText.setText(joinList(profile.getEdu()));
    }

    /**
     * Joins entries with a full-width comma, e.g. ["A", "B"] gives "A，B"; a null list shows as
     * empty text.
     */
    private String joinList(List<String> list) {
        if (list == null) {
            return "";
        }
        return TextUtils.join("，", list);
    }

    /**
     * The label array is read as parallel to SharePrivilege's declaration order: if privacyValue
     * equals values()[2].toString(), labels[2] is shown. The loop stops at the shorter of the two
     * arrays, and a null or unknown value shows labels[0].
     */
    private void showPrivacy() {
        String[] labels = getResources().getStringArray(R.array.personal_privacy_items);
        SharePrivilege[] values = SharePrivilege.values();
        for (int i = 0; i < values.length && i < labels.length; i++) {
            if (values[i].toString().equals(privacyValue)) {
                privacyText.setText(labels[i]);
                return;
            }
        }
        privacyText.setText(labels[0]);
    }

    /**
     * Maps a wheel position to the enum name in declaration order; an index past the last constant
     * throws ArrayIndexOutOfBoundsException.
     */
    final String indexToPrivacy(int index) {
        return SharePrivilege.values()[index].toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.personal_update_skill_layout:
                showOptionDialog(FIELD_SKILL, skillData, R.string.personal_update_skill);
                break;
            case R.id.personal_update_business_layout:
                showOptionDialog(FIELD_BUSINESS, businessData, R.string.personal_update_business);
                break;
            case R.id.personal_update_locus_layout:
                showOptionDialog(FIELD_LOCUS, regionData, R.string.personal_update_locus);
                break;
            case R.id.personal_update_hometown_layout:
                showOptionDialog(FIELD_HOMETOWN, regionData, R.string.personal_update_hometown);
                break;
            case R.id.personal_update_work_layout:
                openEditSearch(EditSearchActivity.FUNCTION_WORK);
                break;
            case R.id.personal_update_edu_layout:
                openEditSearch(EditSearchActivity.FUNCTION_EDU);
                break;
            case R.id.personal_update_privacy_layout:
                showPrivacyDialog();
                break;
            // The wheel's confirm button reaches this listener through setOnConfirmListener(this);
            // the selection is saved before the dialog is closed.
            case R.id.wheel_dialog_ok:
                saveSelection();
                dismissWheelDialog();
                break;
        }
    }

    /**
     * When a list is still loading, a toast is shown and editingField is left as it was.
     */
    private void showOptionDialog(int field, StaticDataVOInfo data, int titleRes) {
        if (data == null || data.getData() == null || data.getData().isEmpty()) {
            ToastHelper.showCustomToast(getString(R.string.personal_update_data_loading));
            return;
        }
        editingField = field;
        optionList = data.getData();
        List<String> names = new ArrayList<>();
        for (StaticDataVO option : optionList) {
            names.add(option.getName());
        }
        // The first option and its first sub-item are preselected, so confirming without scrolling
        // saves the first entry.
        selectedFirst = names.get(0);
        List<String> subItems = optionList.get(0).getDatalist();
        selectedSecond = subItems == null || subItems.isEmpty() ? null : subItems.get(0);

        dismissWheelDialog();
        wheelDialog = new WheelDialog(this, getString(titleRes));
        wheelDialog.setItems(names, new ProvinceWheelListener(this));
        wheelDialog.setSubItems(subItems, new CityWheelListener(this));
        wheelDialog.setOnConfirmListener(this);
        wheelDialog.show();
    }

    private void showPrivacyDialog() {
        editingField = FIELD_PRIVACY;
        // Resets the choice to the first privilege before the wheel opens, so confirming without
        // moving saves index 0.
        privacyValue = indexToPrivacy(0);
        dismissWheelDialog();
        wheelDialog = new WheelDialog(this, getString(R.string.personal_update_privacy));
        wheelDialog.setItems(Arrays.asList(getResources().getStringArray(R.array.personal_privacy_items)),
                new ValueWheelListener(this));
        wheelDialog.setOnConfirmListener(this);
        wheelDialog.show();
    }

    private void dismissWheelDialog() {
        if (wheelDialog != null && wheelDialog.isShowing()) {
            wheelDialog.dismiss();
        }
    }

    /**
     * 保存滚轮选中的值
     */
    private void saveSelection() {
        // The privacy path does not need profileInfo: it sends the update, writes the value into
        // the cached homepage so readers of DataManager see it, redraws the label and returns.
        if (editingField == FIELD_PRIVACY) {
            UserEditApi.updatePrivacy(privacyValue, new NoOpResponseCallback(this));
            MeHomepageVOInfo homepage = DataManager.getInstance().getHomepage();
            if (homepage != null && homepage.getData() != null) {
                homepage.getData().setPrivacy(privacyValue);
            }
            showPrivacy();
            return;
        }
        // Before the profile has loaded, a confirmed selection is dropped without any message.
        if (profileInfo == null || profileInfo.getData() == null) {
            return;
        }
        PrivacyVO profile = profileInfo.getData();
        // The sub-item wins when present: first "A" with sub-item "B" saves "B"; with no
        // sub-items, "A" is saved.
        String value = selectedSecond == null ? selectedFirst : selectedSecond;
        switch (editingField) {
            case FIELD_SKILL:
                profile.setSkill(value);
                UserEditApi.updateSkill(uid, value, new PersonalUpdateEmptyCallback(this));
                break;
            case FIELD_BUSINESS:
                profile.setBusiness(value);
                UserEditApi.updateBusiness(uid, value, new PersonalUpdateEmptyCallback(this));
                break;
            case FIELD_LOCUS:
                // Location and hometown replace the plain value with the combined province and
                // city name from regionName.
                value = regionName();
                profile.setLocus(value);
                UserEditApi.updateLocus(uid, value, new PersonalUpdateEmptyCallback(this));
                break;
            case FIELD_HOMETOWN:
                value = regionName();
                profile.setHometown(value);
                UserEditApi.updateHometown(uid, value, new NoOpResponseCallback(this));
                break;
        }
        // The local profile is already updated, so the rows are redrawn and DataManager's
        // listeners notified without waiting for the server reply.
        refreshProfileItems();
        DataManager.getInstance().notifyListeners();
    }

    /**
     * 省市名称，直辖市只取一级
     */
    private String regionName() {
        // When both levels share a name, only one is kept: "A"/"A" gives "A", while "A"/"B" gives
        // "A B" with a space between.
        if (selectedSecond == null || selectedSecond.equals(selectedFirst)) {
            return selectedFirst;
        }
        return selectedFirst + " " + selectedSecond;
    }

    private void openEditSearch(int functionId) {
        Intent intent = new Intent(this, EditSearchActivity.class);
        intent.putExtra("FUNCTION_ID", functionId);
        intent.putExtra("UID", uid);
        // Started for a result so onActivityResult can refetch the edited work or education list.
        startActivityForResult(intent, REQ_EDIT_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_EDIT_SEARCH) {
            // Refetches even when the result is a cancel, because the result code is not checked.
            HomepageApi.getProfile(uid, new PersonalUpdateProfileCallback(this));
        }
    }
}
