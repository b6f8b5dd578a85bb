/*
 * Shows one user's shares, taken from the UID extra, 10 per page, with pull-to-refresh and
 * load-more through XRefreshView. loadPage requests a page from ShareApi with
 * PersonalShareListCallback. The paging state is in package fields open to the callback, handler
 * and listeners built with this activity. onRefreshCompleted reads pagingInfo, then replaces or
 * extends shares depending on isRefreshing. finishRefresh stops whichever indicator is active.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;
import com.garlelia.android.adapter.HomepageListAdapter2;
import com.garlelia.android.controller.MessageHandler;
import com.garlelia.android.util.DetailNavigator;
import com.garlelia.info.paging.RecommendVOPagingInfo;
import com.garlelia.netapi.ShareApi;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户发布的分享列表，下拉刷新、上拉加载更多，每页10条
 */
public class PersonalShareListActivity extends BaseActivity implements View.OnClickListener,
        HomepageListAdapter2.OnShareItemListener {

    private static final int PAGE_SIZE = 10;

    ImageView img_common_back;
    TextView txt_common_title;
    XRefreshView refreshView;
    ListView shareListView;

    long uid;
    /**
     * Zero-based page number; loadPage turns it into an offset.
     */
    int pageIndex = 0;
    boolean isRefreshing = false;
    boolean isLoadingMore = false;
    RecommendVOPagingInfo pagingInfo;
    List<RecommendVO> shares = new ArrayList<>();
    HomepageListAdapter2 adapter;
    Handler handler = new PersonalShareListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getLongExtra("UID", 0);
        setContentView(R.layout.personal_share_list);
        initViews();
        // Set before the first load so that onRefreshCompleted replaces shares instead of
        // appending, and so that finishRefresh stops the refresh indicator.
        isRefreshing = true;
        loadPage(pageIndex);
    }

    private void initViews() {
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        refreshView = (XRefreshView) findViewById(R.id.personal_share_refresh);
        shareListView = (ListView) findViewById(R.id.personal_share_list);

        img_common_back.setOnClickListener(this);
        txt_common_title.setText(R.string.personal_share_list_title);

        adapter = new HomepageListAdapter2(this, new MessageHandler(this));
        adapter.setShowFollow(false);
        adapter.setListener(this);
        shareListView.setAdapter(adapter);

        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        refreshView.setXRefreshViewListener(new PersonalShareListRefreshListener(this));
        refreshView.setOnAbsListViewScrollListener(new PersonalShareListScrollListener(this));
    }

    final void loadPage(int page) {
        // The offset is page * 10, so page 0 gives 0 and page 2 gives 20. The count is always 10.
        ShareApi.getUserShares(uid, page * PAGE_SIZE, PAGE_SIZE, new PersonalShareListCallback(this));
    }

    /**
     * 一页数据已返回：刷新时替换列表，加载更多时追加
     */
    final void onRefreshCompleted() {
        // list stays null when pagingInfo or its data is missing. shares then keeps its contents,
        // except that a refresh has already cleared it.
        List<RecommendVO> list = null;
        if (pagingInfo != null && pagingInfo.getData() != null) {
            list = pagingInfo.getData().getList();
        }
        if (isRefreshing) {
            shares.clear();
        }
        if (list != null) {
            shares.addAll(list);
            // A full page of 10 keeps load-more on; a shorter page, such as 7 items, turns it off.
            // A null list leaves the setting unchanged.
            refreshView.setPullLoadEnable(list.size() >= PAGE_SIZE);
        }
        // The adapter receives the whole accumulated list on every completion.
        adapter.setData(shares);
        finishRefresh();
    }

    /**
     * 结束下拉刷新或加载更多的状态
     */
    final void finishRefresh() {
        // The two flags are checked separately so that either indicator, or both, can stop. Each
        // flag is cleared right after its indicator stops.
        if (isRefreshing) {
            refreshView.stopRefresh();
            isRefreshing = false;
        }
        if (isLoadingMore) {
            refreshView.stopLoadMore();
            isLoadingMore = false;
        }
    }

    @Override
    public void onItemClick(int position, ShareVO share) {
        DetailNavigator.openShareDetail(this, share, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_common_back) {
            finish();
        }
    }
}
