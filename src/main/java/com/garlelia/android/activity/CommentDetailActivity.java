/*
 * Shows one share's comments. onCreate takes the share that DataManager holds and finishes at once
 * if there is none; otherwise it builds a RecyclerView whose adapter gets a header with the
 * share's first image and text, followed by the share's comment list. createHeaderView fills
 * headerIcon and headerText, which initList then uses, so it must run first.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.adapter.CommentDetailAdapter;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.vo.ShareVO;

import java.util.List;

/**
 * 评论详情页面。
 */
public class CommentDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.comment_detail_list)
    RecyclerView commentRecyclerView;
    @Bind(R.id.img_common_back)
    ImageView img_common_back;
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;

    private ShareVO share;
    private CommentDetailAdapter adapter;

    ImageView headerIcon;
    TextView headerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        share = DataManager.getInstance().getCurrentShare();
        // With no stored share there is nothing to show; returning before setContentView skips
        // binding views for an activity that is closing.
        if (share == null) {
            finish();
            return;
        }
        // Cleared right after reading, so the stored share is consumed by this launch.
        DataManager.getInstance().clearCurrentShare();
        setContentView(R.layout.comment_detail_main);

        ButterKnife.bind(this);

        txt_common_title.setText(R.string.notice_tab_comment);
        img_common_back.setOnClickListener(this);

        initList();
    }

    private void initList() {

        View headerView = createHeaderView();
        List<String> imageList = share.getImage_list();
        // Only the first image is shown; with a null or empty list the header icon keeps what its
        // layout gives it.
        if (imageList != null && !imageList.isEmpty()) {
            String firstImage = imageList.get(0);
            ImageLoader.getInstance()
                    .displayUrl(GrassApplication.getAppContext(), firstImage,
                            R.drawable.default_img, R.drawable.default_img, headerIcon);
        }
        headerText.setText(share.getContent());

        adapter = new CommentDetailAdapter();
        // The header is handed to the adapter before the adapter is attached to the list, and the
        // comments are set last.
        adapter.setHeaderView(headerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commentRecyclerView.setLayoutManager(layoutManager);
        commentRecyclerView.setAdapter(adapter);

        adapter.setComments(share.getComment_list());
    }

    /**
     * 创建并配置列表头部
     */
    public View createHeaderView() {

        // Inflated without a parent. As a side effect, headerIcon and headerText now point into
        // this header view.
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.comment_detail_header, null);

        headerIcon = (ImageView) headerView.findViewById(R.id.comment_detail_header_icon);
        headerText = (TextView) headerView.findViewById(R.id.comment_detail_header_text);

        return headerView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
        }
    }
}
