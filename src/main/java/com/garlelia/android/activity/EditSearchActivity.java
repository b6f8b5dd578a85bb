/*
 * Lets the user add shop, work or school entries to their profile. Typing shows the typed text
 * plus server suggestions, and onTagSelected sends an update through UserEditApi. Once a save is
 * reported, onTagSaved adds a chip, updates the cached homepage list and notifies DataManager
 * listeners. functionId, read from the intent, chooses the title, hint, search type and update
 * call. Entries already on the cached homepage are shown as chips at start.
 */
package com.garlelia.android.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.adapter.SearchEditAdapter;
import com.garlelia.android.data.DataManager;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.netapi.UserApi;
import com.garlelia.netapi.UserEditApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加消费过的店铺(1)、工作(2)、学校(3)，输入时给出建议
 */
public class EditSearchActivity extends BaseActivity implements SearchEditAdapter.OnTagSelectedListener {

    /**
     * These ids double as indexes into SEARCH_TYPES, so 1, 2 and 3 select "shop", "work" and
     * "edu"; onCreate falls back to FUNCTION_SHOP when FUNCTION_ID is absent.
     */
    static final int FUNCTION_SHOP = 1;
    static final int FUNCTION_WORK = 2;
    static final int FUNCTION_EDU = 3;

    private static final String[] SEARCH_TYPES = new String[]{"", "shop", "work", "edu"};

    @Bind(R.id.img_common_back)
    ImageView img_common_back;
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    @Bind(R.id.search_edit_input)
    EditText search_edit_input;
    @Bind(R.id.layout_top)
    View layout_top;
    @Bind(R.id.added_tag_wordwrap)
    ViewGroup added_tag_wordwrap;
    @Bind(R.id.search_suggest_list)
    ListView searchSuggestList;

    Gson gson = new Gson();
    Handler handler = new EditSearchHandler(this);
    SearchEditAdapter adapter;
    PopupWindow deletePopup;

    int functionId;
    /**
     * User id sent with every update request; it is 0 when the UID extra is missing.
     */
    long uid;

    /**
     * 建议列表：第一项为输入的文字，其后为服务器给出的建议
     */
    List<String> suggestions = new ArrayList<>();
    /**
     * selectedTags keeps the display order, while tagMap maps each tag to itself and serves as a
     * lookup set for duplicate checks and for the adapter; showTag adds to both.
     */
    List<String> selectedTags = new ArrayList<>();
    HashMap<String, String> tagMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        functionId = getIntent().getIntExtra("FUNCTION_ID", FUNCTION_SHOP);
        uid = getIntent().getLongExtra("UID", 0);
        setContentView(R.layout.activity_edit_search);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Any function id other than 2 or 3 gets the shop title and hint.
        switch (functionId) {
            case FUNCTION_WORK:
                txt_common_title.setText(R.string.personal_update_work);
                search_edit_input.setHint(R.string.edit_search_work_hint);
                break;
            case FUNCTION_EDU:
                txt_common_title.setText(R.string.personal_update_edu);
                search_edit_input.setHint(R.string.edit_search_edu_hint);
                break;
            default:
                txt_common_title.setText(R.string.personal_consume_history);
                search_edit_input.setHint(R.string.edit_search_shop_hint);
                break;
        }
        adapter = new SearchEditAdapter(this, tagMap);
        adapter.setOnTagSelectedListener(this);
        searchSuggestList.setAdapter(adapter);
        searchSuggestList.setOnItemClickListener(new EditSearchItemClickListener(this));
        search_edit_input.addTextChangedListener(new EditSearchTextWatcher(this));

        // Existing entries go through showTag, so they also enter tagMap and cannot be sent again.
        List<String> existing = loadExistingTags();
        if (existing != null) {
            for (String tag : existing) {
                showTag(tag);
            }
        }
        hideTopLayoutIfEmpty();
    }

    /**
     * 当前用户已有的店铺/工作/学校
     */
    private List<String> loadExistingTags() {
        MeHomepageVOInfo homepage = DataManager.getInstance().getHomepage();
        // Returns null when no homepage is cached yet; both callers treat that as having no
        // existing tags.
        if (homepage == null || homepage.getData() == null) {
            return null;
        }
        switch (functionId) {
            case FUNCTION_WORK:
                return homepage.getData().getWork();
            case FUNCTION_EDU:
                return homepage.getData().getEdu();
            default:
                return homepage.getData().getShop();
        }
    }

    /**
     * 输入变化：以输入文字作为第一项，并请求建议
     */
    final void searchSuggestions(String keyword) {
        // Example: typing "cafe" in shop mode clears the list, adds "cafe" as the only item, shows
        // the list and requests suggestions with type "shop" and keyword "cafe". Clearing the box
        // hides the list and gives the adapter an empty list.
        suggestions.clear();
        if (keyword.isEmpty()) {
            searchSuggestList.setVisibility(View.GONE);
            adapter.setTags(suggestions);
            return;
        }
        suggestions.add(keyword);
        searchSuggestList.setVisibility(View.VISIBLE);
        adapter.setTags(suggestions);
        UserApi.searchInfo(SEARCH_TYPES[functionId], keyword, 0, 20, new EditSearchSuggestCallback(this));
    }

    @Override
    public void onTagSelected(String tag) {
        // A tag already shown is not saved again, but the input is cleared either way.
        if (!tagMap.containsKey(tag)) {
            switch (functionId) {
                case FUNCTION_WORK:
                    saveWorkTag(tag);
                    break;
                case FUNCTION_EDU:
                    saveEduTag(tag);
                    break;
                default:
                    addShopTag(tag);
                    break;
            }
        }
        // Clearing the text fires EditSearchTextWatcher, which calls searchSuggestions with an
        // empty string and so hides the suggestion list.
        search_edit_input.setText("");
    }

    /**
     * No chip is added here; showing the tag is left to onTagSaved.
     */
    final void addShopTag(String tag) {
        UserEditApi.updateShop(uid, tag, new EditSearchShopCallback(this, tag));
    }

    final void saveWorkTag(String tag) {
        UserEditApi.updateWork(uid, tag, new EditSearchWorkCallback(this, tag));
    }

    final void saveEduTag(String tag) {
        UserEditApi.updateEdu(uid, tag, new EditSearchEduCallback(this, tag));
    }

    /**
     * 服务器已保存：显示到已添加的标签中，并更新个人主页的缓存
     */
    final void onTagSaved(String tag) {
        // Guards against a second success for the same tag: onTagSelected only checks tagMap,
        // which fills on save, so picking a tag twice before the first reply arrives sends two
        // requests.
        if (tagMap.containsKey(tag)) {
            return;
        }
        showTag(tag);
        List<String> existing = loadExistingTags();
        // The append is skipped when the list already holds the tag, so no duplicate is cached;
        // with no homepage cached nothing is appended, but listeners are still notified.
        if (existing != null && !existing.contains(tag)) {
            existing.add(tag);
        }
        DataManager.getInstance().notifyListeners();
        searchSuggestList.setVisibility(View.GONE);
    }

    private void showTag(String tag) {
        selectedTags.add(tag);
        tagMap.put(tag, tag);
        TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_text_tag, added_tag_wordwrap, false);
        tagView.setText(tag);
        tagView.setOnClickListener(new EditSearchTagClickListener(this, tag));
        added_tag_wordwrap.addView(tagView);
        layout_top.setVisibility(View.VISIBLE);
        adapter.setAddedTags(tagMap);
    }

    /**
     * 已添加的标签上方弹出删除按钮
     */
    final void showDeletePopup(View tagView, String tag) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        content.findViewById(R.id.popup_delete_button).setOnClickListener(new EditSearchTagRemoveListener(this, tag, tagView));
        deletePopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        deletePopup.setBackgroundDrawable(new ColorDrawable(0));
        deletePopup.setOutsideTouchable(true);
        deletePopup.showAsDropDown(tagView);
    }

    final void hideTopLayoutIfEmpty() {
        if (selectedTags.isEmpty()) {
            layout_top.setVisibility(View.GONE);
        }
    }

    final void back() {
        setResult(RESULT_OK);
        finish();
    }
}
