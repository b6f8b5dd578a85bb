/*
 * A notice page that lists RecommendVO items in a RecyclerView and shows a default layout until it
 * has something to show. It fills BaseFormView's hooks for binding and for the default and content
 * views. showRecomments loads the items and hides the default page, and tapping an item opens
 * DetailActivity for that item's share.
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
import com.garlelia.android.adapter.RecommendAdapter;
import com.garlelia.android.data.DataManager;
import com.garlelia.vo.RecommendVO;

import java.util.List;

public class NoticeReCommentView extends BaseFormView implements RecommendAdapter.OnRecommendClickListener {

    @Bind(R.id.recomment_listview)
    RecyclerView recommentRecyclerView;
    @Bind(R.id.default_layout)
    RelativeLayout defaultLayout;
    
    private RecommendAdapter recommentAdapter;

    public NoticeReCommentView(Context context, AttributeSet attrs) {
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
        return recommentRecyclerView;
    }
    
    /**
     * Null or empty input returns early and leaves the current page as it is. The adapter, its
     * click listener, the layout manager and the divider are attached once, on the first non-empty
     * list, so repeat calls only replace the items.
     */
    public void showRecomments(List<RecommendVO> recommends) {
        if (recommends == null || recommends.isEmpty())
            return;
        if (recommentAdapter == null) {
            recommentAdapter = new RecommendAdapter(getContext());
            recommentAdapter.setOnItemClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recommentRecyclerView.setLayoutManager(layoutManager);
            recommentRecyclerView.setAdapter(recommentAdapter);
            recommentRecyclerView.addItemDecoration(new DividerDecoration.DividerBuilder(getContext()).withAdapter(recommentAdapter).build());
        }
        recommentAdapter.setItems(recommends);
        setIsShowDefaultPage(false);
    }

    @Override
    public void onItemClick(int position, RecommendVO item) {
        Intent intent = new Intent(getContext(), DetailActivity.class);
        DataManager.getInstance().setCurrentShare(item.getShare());
        getContext().startActivity(intent);
    }
}
