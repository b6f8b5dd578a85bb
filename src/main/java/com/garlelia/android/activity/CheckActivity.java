/*
 * Lets the user report a post or a user by ticking reasons from the check_reasons string array.
 * The IS_USER extra decides how share_id is read: as a long uid for a user, or as a string id for
 * a post. Submit collects the ticked reasons, joins them with TextFormatter and sends them to the
 * matching ComplaintApi call. CheckResultCallback posts 1 or 2 to CheckResultHandler, which closes
 * the screen on success, or re-enables submit and shows a network toast on failure.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.adapter.CheckListAdapter;
import com.garlelia.android.util.TextFormatter;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.DecorationHost;
import com.garlelia.netapi.ComplaintApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 举报一条心得或一个用户（IS_USER 为 true 时 share_id 为用户的uid）
 */
public class CheckActivity extends BaseActivity implements View.OnClickListener {

    TextView txt_common_title;
    ImageView img_common_back;
    TextView txt_common_add;
    RecyclerView check_list;

    private CheckListAdapter adapter;
    private List<String> reasons;

    private boolean isUser;
    private String shareId;
    private long uid;

    Handler handler = new CheckResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_check);

        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_add = (TextView) findViewById(R.id.txt_common_add);
        check_list = (RecyclerView) findViewById(R.id.check_list);

        isUser = getIntent().getBooleanExtra("IS_USER", false);
        if (isUser) {
            // The same extra key carries a long here; a missing value gives uid 0.
            uid = getIntent().getLongExtra("share_id", 0);
        } else {
            shareId = getIntent().getStringExtra("share_id");
        }

        txt_common_title.setText(getString(R.string.check_title));
        txt_common_add.setText(getString(R.string.check_submit));
        img_common_back.setOnClickListener(this);
        txt_common_add.setOnClickListener(this);

        reasons = Arrays.asList(getResources().getStringArray(R.array.check_reasons));
        // One false flag per reason, so the adapter's checked list lines up index for index with
        // reasons, which submit relies on.
        List<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < reasons.size(); i++) {
            checked.add(false);
        }
        adapter = new CheckListAdapter();
        adapter.setTitles(reasons, false);
        adapter.setChecked(checked, false);
        check_list.setLayoutManager(new LinearLayoutManager(this));
        check_list.setAdapter(adapter);
        check_list.addItemDecoration(new DecorationHost.DividerBuilder(this).setAdapterCallback(adapter).build());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.txt_common_add:
                submit();
                break;
        }
    }

    /**
     * 提交勾选的举报原因
     */
    private void submit() {
        List<String> selected = new ArrayList<>();
        List<Boolean> checked = adapter.getChecked();
        // Keeps the array's order; for example, ticking the first and third reasons selects
        // exactly those two strings, in that order.
        for (int i = 0; i < reasons.size(); i++) {
            if (checked.get(i)) {
                selected.add(reasons.get(i));
            }
        }
        // With nothing ticked, only a toast is shown and no request is sent.
        if (selected.isEmpty()) {
            ToastHelper.showCustomToast(getString(R.string.check_choose_reason));
            return;
        }
        // Disabled until the reply arrives, so a second tap cannot send the complaint twice;
        // CheckResultHandler re-enables it on failure, and success finishes the activity.
        txt_common_add.setEnabled(false);
        String content = TextFormatter.joinStrings(selected);
        if (isUser) {
            ComplaintApi.addUserComplaint(uid, content, new CheckResultCallback(this));
        } else {
            ComplaintApi.addShareComplaint(shareId, content, new CheckResultCallback(this));
        }
    }
}
