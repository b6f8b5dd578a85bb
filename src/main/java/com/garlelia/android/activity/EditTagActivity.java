/*
 * Starts from the tags passed in the "tags" extra and requests tag lists with TagApi.listRichTags.
 * The user can toggle usual and recommended tags, search for tags or create new ones, and remove
 * chosen tags through a popup. done returns the ordered selection under "tags" with RESULT_OK.
 * selectedTags (order) and selectedTagMap (lookup) are kept in step. Every toggle ends in
 * refreshAddedTags, which rebuilds the chip row and marks the selected state in both tag groups
 * again.
 */
package com.garlelia.android.activity;

import android.content.Intent;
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
import com.garlelia.android.adapter.SearchedTagAdapter;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.netapi.TagApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 给分享添加标签：常用标签、推荐标签、搜索或新建标签，最多10个
 */
public class EditTagActivity extends BaseActivity {

    final String TAG = "EditTagActivity";

    /**
     * Upper bound on selectedTags, checked only when adding in toggleTag; a tag that is already
     * selected can still be removed at the limit.
     */
    static final int MAX_TAGS = 10;

    @Bind(R.id.img_common_back)
    ImageView img_common_back;
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    @Bind(R.id.txt_common_add)
    TextView txt_common_add;
    @Bind(R.id.et_tag_name)
    EditText et_tag_name;
    @Bind(R.id.layout_top)
    View layout_top;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.added_tag_wordwrap)
    ViewGroup added_tag_wordwrap;
    @Bind(R.id.layout_tags)
    View layout_tags;
    @Bind(R.id.usually_tag_wordwrap)
    ViewGroup usually_tag_wordwrap;
    @Bind(R.id.recommend_tag_wordwrap)
    ViewGroup recommend_tag_wordwrap;
    @Bind(R.id.lv_search_tag)
    ListView lv_search_tag;

    Gson gson = new Gson();
    Handler handler = new EditTagHandler(this);
    SearchedTagAdapter adapter;
    PopupWindow popupWindow;

    /**
     * Handed to the adapter in initViews as its tag list.
     */
    List<String> searchedTags = new ArrayList<>();
    List<String> selectedTags = new ArrayList<>();
    /**
     * Each tag maps to itself. The map answers membership checks for toggles, group marking and
     * the adapter, while selectedTags keeps the order.
     */
    HashMap<String, String> selectedTagMap = new HashMap<>();
    List<String> usuallyTags = new ArrayList<>();
    List<String> recommendTags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tag);
        ButterKnife.bind(this);

        // Tags from the caller become the first selection before the views are built, so the first
        // refreshAddedTags already shows them.
        List<String> tags = getIntent().getStringArrayListExtra("tags");
        if (tags != null) {
            for (String tag : tags) {
                selectedTags.add(tag);
                selectedTagMap.put(tag, tag);
            }
        }
        initViews();
        TagApi.listRichTags(new EditTagRequestCallback(this));
    }

    private void initViews() {
        txt_common_title.setText(R.string.publish_add_tag);
        txt_common_add.setText(R.string.done);
        txt_common_add.setVisibility(View.VISIBLE);

        // Built before refreshAddedTags runs, because that method calls adapter.setAddedTags;
        // swapping the two steps would hit a null adapter.
        adapter = new SearchedTagAdapter(this, selectedTagMap, handler);
        adapter.setTags(searchedTags);
        lv_search_tag.setAdapter(adapter);
        lv_search_tag.setOnItemClickListener(new EditTagItemClickListener(this));
        et_tag_name.addTextChangedListener(new EditTagTextWatcher(this));
        refreshAddedTags();
    }

    final void back() {
        // Finishes without setResult, so the caller gets RESULT_CANCELED and no tag list.
        finish();
    }

    final void done() {
        Intent intent = new Intent();
        // A new ArrayList is put in the extra, holding the selection in its current order.
        intent.putStringArrayListExtra("tags", new ArrayList<>(selectedTags));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 新建一个标签，成功后加入已选标签
     */
    final void createTag(String tag) {
        // The tag is not added to the selection here; EditTagAddCallback receives it along with
        // the request.
        TagApi.addTag(tag, new EditTagAddCallback(this, tag));
    }

    /**
     * 按输入的文字搜索标签
     */
    final void searchTagsFromInput() {
        String key = et_tag_name.getText().toString().trim();
        // Input made only of whitespace is skipped, so no request is sent for it.
        if (!key.isEmpty()) {
            TagApi.searchTags(key, 0, 20, new EditTagSearchCallback(this));
        }
    }

    final void refreshAddedTags() {
        // Rebuilds every chip from scratch, so any change to the selection needs only this one
        // call.
        added_tag_wordwrap.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (String tag : selectedTags) {
            TextView tagView = (TextView) inflater.inflate(R.layout.item_text_tag, added_tag_wordwrap, false);
            tagView.setText(tag);
            tagView.setOnClickListener(new EditTagClickListener(this, tag));
            added_tag_wordwrap.addView(tagView);
        }
        // The top row and its divider line hide together when nothing is selected.
        int visibility = selectedTags.isEmpty() ? View.GONE : View.VISIBLE;
        layout_top.setVisibility(visibility);
        line.setVisibility(visibility);
        adapter.setAddedTags(selectedTagMap);
        // Both groups are marked again, because a tag removed here may belong to either one.
        markSelected(usually_tag_wordwrap);
        markSelected(recommend_tag_wordwrap);
    }

    private void markSelected(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Matching relies on the view tag set in showUsuallyTags and showRecommendTags. A
            // child without a tag gives "null" through String.valueOf and matches only if the
            // selection holds that exact string.
            child.setSelected(selectedTagMap.containsKey(String.valueOf(child.getTag())));
        }
    }

    final void showUsuallyTags(List<String> tags) {
        usually_tag_wordwrap.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (String tag : tags) {
            TextView tagView = (TextView) inflater.inflate(R.layout.item_text_tag, usually_tag_wordwrap, false);
            tagView.setText(tag);
            tagView.setTag(tag);
            // The first state comes from the current selection, so tags passed in the intent
            // appear already selected.
            tagView.setSelected(selectedTagMap.containsKey(tag));
            tagView.setOnClickListener(new EditTagUsuallyClickListener(this, tag, tagView));
            usually_tag_wordwrap.addView(tagView);
        }
    }

    final void showRecommendTags(List<String> tags) {
        recommend_tag_wordwrap.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (String tag : tags) {
            TextView tagView = (TextView) inflater.inflate(R.layout.item_text_tag, recommend_tag_wordwrap, false);
            tagView.setText(tag);
            tagView.setTag(tag);
            tagView.setSelected(selectedTagMap.containsKey(tag));
            tagView.setOnClickListener(new EditTagRecommendClickListener(this, tag, tagView));
            recommend_tag_wordwrap.addView(tagView);
        }
    }

    final void toggleUsuallyTag(String tag, TextView tagView) {
        toggleTag(tag, tagView);
    }

    final void toggleRecommendTag(String tag, TextView tagView) {
        toggleTag(tag, tagView);
    }

    private void toggleTag(String tag, TextView tagView) {
        if (selectedTagMap.containsKey(tag)) {
            // Removal works at any count, and remove(Object) drops the first matching entry from
            // the ordered list.
            selectedTags.remove(tag);
            selectedTagMap.remove(tag);
            tagView.setSelected(false);
        } else if (selectedTags.size() >= MAX_TAGS) {
            showTagLimitToast();
            return;
        } else {
            selectedTags.add(tag);
            selectedTagMap.put(tag, tag);
            tagView.setSelected(true);
        }
        refreshAddedTags();
    }

    final void showTagLimitToast() {
        ToastHelper.showCustomToast(getString(R.string.publish_tag_limit));
    }

    /**
     * 已选标签上方弹出删除按钮
     */
    final void showDeletePopup(View tagView, String tag) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        content.findViewById(R.id.popup_delete_button).setOnClickListener(new EditTagRemoveListener(this, tag, tagView));
        // The popup is focusable, and the transparent background set next lets setOutsideTouchable
        // dismiss it on a touch outside.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tagView);
    }
}
