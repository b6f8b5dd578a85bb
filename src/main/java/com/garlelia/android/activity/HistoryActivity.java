/*
 * Shows shop names as clickable tags, and openTagsTest opens TagsTestActivity for one name. When
 * the IS_CURRENT_USER extra is true, the names come from DataManager's cached homepage; otherwise
 * they come from the SHOP_LIST string-array extra. onCreate only reads the flag and finds views.
 * onResume reloads and redraws on every return, so the current user's tags follow changes to the
 * cached homepage.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.data.DataManager;
import com.garlelia.info.MeHomepageVOInfo;

import java.util.List;

/**
 * 消费过的店铺（全部）
 */
public class HistoryActivity extends BaseActivity implements View.OnClickListener {

    ImageView img_common_back;
    TextView txt_common_title;
    ViewGroup tagLayout;
    TextView emptyText;

    /**
     * Read once in onCreate; loadShops uses it to pick the data source.
     */
    boolean isCurrentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        isCurrentUser = intent.getBooleanExtra("IS_CURRENT_USER", false);
        setContentView(R.layout.history_main);
        initViews();
    }

    private void initViews() {
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        tagLayout = (ViewGroup) findViewById(R.id.history_tag_layout);
        emptyText = (TextView) findViewById(R.id.history_empty);

        img_common_back.setOnClickListener(this);
        txt_common_title.setText(R.string.personal_consume_history);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showShops(loadShops());
    }

    /**
     * Returns null when the current user's homepage or its data is not cached; showShops handles
     * null the same as an empty list.
     */
    private List<String> loadShops() {
        if (isCurrentUser) {
            MeHomepageVOInfo homepage = DataManager.getInstance().getHomepage();
            if (homepage != null && homepage.getData() != null) {
                return homepage.getData().getShop();
            }
            return null;
        }
        return getIntent().getStringArrayListExtra("SHOP_LIST");
    }

    private void showShops(List<String> shops) {
        // Old tags must be cleared first, since onResume calls this on every resume and the tags
        // would otherwise pile up.
        tagLayout.removeAllViews();
        if (shops == null || shops.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        emptyText.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // All tags share one listener, and each tag stores its own shop name through setTag.
        View.OnClickListener itemClickListener = new HistoryItemClickListener(this);
        for (String shop : shops) {
            TextView tagView = (TextView) inflater.inflate(R.layout.item_text_tag, tagLayout, false);
            tagView.setText(shop);
            tagView.setTag(shop);
            tagView.setOnClickListener(itemClickListener);
            tagLayout.addView(tagView);
        }
    }

    /**
     * Passes the shop name to TagsTestActivity as the tip_name extra.
     */
    final void openTagsTest(String tag) {
        Intent intent = new Intent(this, TagsTestActivity.class);
        intent.putExtra("tip_name", tag);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_common_back) {
            finish();
        }
    }
}
