/*
 * Shows the user's saved posts as a paged list with pull to refresh and pull to load more. refresh
 * resets to page 0 and sets isRefreshing, while loadMore advances pageIndex; both ask
 * ShareApi.listFavorites for PAGE_SIZE items with a CollcetionCallback. showPage merges the page
 * held in pagingInfo into shares and hands the whole list to the adapter. Tapping a row opens the
 * post detail through DetailNavigator.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;
import com.garlelia.android.adapter.ShareCollectionAdapter;
import com.garlelia.android.util.DetailNavigator;
import com.garlelia.info.paging.ShareVOPagingInfo;
import com.garlelia.netapi.ShareApi;
import com.garlelia.vo.ShareVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class CollcetionActivity extends BaseActivity implements View.OnClickListener,
        ShareCollectionAdapter.ShareClickCallback {

    private static final int PAGE_SIZE = 10;

    ImageView img_common_back;
    TextView txt_common_title;
    XRefreshView refreshView;
    RecyclerView collectionList;

    int pageIndex = 0;
    /**
     * True only between refresh and the next stopLoading; showPage reads it to choose between
     * replacing and appending.
     */
    boolean isRefreshing = false;
    ShareVOPagingInfo pagingInfo;
    List<ShareVO> shares = new ArrayList<>();
    ShareCollectionAdapter adapter;
    Handler handler = new CollcetionHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_main);
        initViews();
        refresh();
    }

    private void initViews() {
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        refreshView = (XRefreshView) findViewById(R.id.collection_refresh);
        collectionList = (RecyclerView) findViewById(R.id.collection_list);

        img_common_back.setOnClickListener(this);
        txt_common_title.setText(R.string.personal_self_collect);

        adapter = new ShareCollectionAdapter();
        adapter.setShareClickListener(this);
        collectionList.setLayoutManager(new LinearLayoutManager(this));
        collectionList.setAdapter(adapter);

        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        refreshView.setXRefreshViewListener(new CollcetionRefreshListener(this));
    }

    final void refresh() {
        isRefreshing = true;
        pageIndex = 0;
        loadPage(pageIndex);
    }

    final void loadMore() {
        pageIndex++;
        loadPage(pageIndex);
    }

    private void loadPage(int page) {
        // The offset is page times PAGE_SIZE, so page 2 asks for items 20 to 29.
        ShareApi.listFavorites(page * PAGE_SIZE, PAGE_SIZE, new CollcetionCallback(this));
    }

    /**
     * 一页收藏已返回：刷新时替换列表，加载更多时追加
     */
    final void showPage() {
        if (isRefreshing) {
            // A reload from page 0 drops the old items before the first page is added.
            shares.clear();
        }
        if (pagingInfo != null && pagingInfo.getData() != null && pagingInfo.getData().getList() != null) {
            List<ShareVO> list = pagingInfo.getData().getList();
            shares.addAll(list);
            // A short page marks the end. For example, 7 items with a page size of 10 turns
            // pull-to-load off, while a full page of 10 leaves it on. A missing list leaves the
            // setting as it was.
            refreshView.setPullLoadEnable(list.size() >= PAGE_SIZE);
        }
        adapter.setShares(shares);
        stopLoading();
    }

    final void stopLoading() {
        if (isRefreshing) {
            // Only a pull-to-refresh needs stopRefresh, and clearing the flag here makes the next
            // showPage append.
            refreshView.stopRefresh();
            isRefreshing = false;
        }
        // Called in either case, so the load-more footer is also reset.
        refreshView.stopLoadMore();
    }

    @Override
    public void onShareClick(int position, ShareVO share) {
        DetailNavigator.openShareDetail(this, share, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_common_back) {
            finish();
        }
    }
}
