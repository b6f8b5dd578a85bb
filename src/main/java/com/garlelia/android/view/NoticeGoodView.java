/*
 * A notice page that lists good notices in a RecyclerView through a RecommendTopicsAdapter and
 * shows a default layout while nothing has been shown. It fills BaseFormView's hooks for binding
 * and for the default and content views. showGoods fills the list and hides the default page, and
 * a tapped item opens DetailActivity for its share.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.activity.DetailActivity;
import com.garlelia.android.adapter.RecommendTopicsAdapter;
import com.garlelia.android.data.DataManager;
import com.garlelia.vo.SimpleUserVO;
import com.garlelia.vo.rich.GoodNoticeVO;

import java.util.List;

public class NoticeGoodView extends BaseFormView implements RecommendTopicsAdapter.OnTopicClickListener {

    @Bind(R.id.good_listview)
    RecyclerView goodRecyclerView;

    @Bind(R.id.default_layout)
    RelativeLayout defaultLayout;

    private RecommendTopicsAdapter goodAdapter;
    private List<SimpleUserVO> goodUsers;

    public NoticeGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public View getDefaultView() {
        return defaultLayout;
    }

    @Override
    public View getContentView() {
        return goodRecyclerView;
    }

    /**
     * Null or empty input is ignored, so the previous state stays on screen. The adapter and
     * layout manager are created once, on the first non-empty call, and later calls only swap the
     * items. Unlike the other notice pages, no divider decoration is added here.
     */
    public void showGoods(List<GoodNoticeVO> topicGoods) {
        if (topicGoods == null || topicGoods.isEmpty())
            return;
        if (goodAdapter == null) {
            goodAdapter = new RecommendTopicsAdapter();
            goodAdapter.setOnItemClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            goodRecyclerView.setLayoutManager(layoutManager);
            goodRecyclerView.setAdapter(goodAdapter);
        }
        goodAdapter.setItems(topicGoods);
        setIsShowDefaultPage(false);
    }

    @Override
    public void onItemClick(int position, GoodNoticeVO topic) {
        Intent intent = new Intent(getContext(), DetailActivity.class);
        DataManager.getInstance().setCurrentShare(topic.getShare());
        getContext().startActivity(intent);
    }
}
