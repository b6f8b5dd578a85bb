/*
 * Shows a pull-to-refresh list of hot shares through HomepageListAdapter, starting from the shares
 * DataManager already holds. loadPage requests pages through ShareApi. When a page arrives,
 * onDataLoaded stops whichever indicator is running, clears the list first if it was a pull-down
 * refresh, and then registers and appends the new shares. Each share it shows is reported to
 * DataManager as added and gets this activity as a listener, and onDestroy removes those
 * listeners.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;
import com.garlelia.android.adapter.HomepageListAdapter;
import com.garlelia.android.controller.MessageHandler;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.data.ShareEntry;
import com.garlelia.info.HotShareRichVOInfo;
import com.garlelia.info.paging.ShareVOPagingInfo;
import com.garlelia.netapi.ShareApi;
import com.garlelia.vo.ShareVO;

import java.util.ArrayList;
import java.util.List;

public class MoreHotPostActivity extends BaseActivity
        implements View.OnClickListener, ShareEntry.ShareDataListener {

    public final static String PAGE_EXTRA = "PAGE";

    private final static int INITIAL_PAGE_SIZE = 9;
    /**
     * Number of shares asked for per request; loadPage also uses it to turn a page number into an
     * offset.
     */
    private final static int PAGE_SIZE = 10;
    /**
     * Static, so the last refresh time outlives this activity and is restored into the next
     * instance's refresh header.
     */
    public static long lastRefreshTime;

    @Bind(R.id.more_hotpost_x_refresh_layout)
    XRefreshView xRefreshViewLayout;
    @Bind(R.id.more_hotpost_list_view)
    ListView listView;
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    @Bind(R.id.img_common_back)
    ImageView img_common_back;

    private HomepageListAdapter adapter;
    HotShareRichVOInfo shareInfo;
    List<ShareVO> shareList = new ArrayList<ShareVO>();

    /**
     * Starts from the PAGE extra, which defaults to 0, and returns to 0 after a pull-down refresh.
     */
    int pageIndex = 0;

    /**
     * Flags for the gesture in progress; onDataLoaded and finishRefresh use them to stop the
     * matching indicator and reset the flag.
     */
    boolean isRefreshing = false;
    boolean isLoadingMore = false;

    ShareVOPagingInfo pagingInfo;

    Handler handler = new MoreHotPostHandler(this);

    long refreshTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_hot_post_main);
        setTitle(R.string.discover_hotpost_title);

        pageIndex = getIntent().getIntExtra(PAGE_EXTRA, 0);

        ButterKnife.bind(this);

        txt_common_title.setText(R.string.discover_hotpost_title);
        img_common_back.setOnClickListener(this);

        setupRefreshView();

        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new HomepageListAdapter(this, new MessageHandler(this));

        shareList = DataManager.getInstance().getShares();
        registerShareListeners(DataManager.getInstance().getShares());
        adapter.setShareItems(shareList);
        listView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
        }
    }

    /**
     * shareInfo must hold the new page before this is called. On a refresh, the old shares lose
     * this activity as a listener before the list is cleared, so the listeners match the shares
     * shown.
     */
    final void onDataLoaded() {
        if (isLoadingMore) {
            xRefreshViewLayout.stopLoadMore();
            isLoadingMore = false;
            lastRefreshTime = xRefreshViewLayout.getLastRefreshTime();
        }
        if (isRefreshing) {
            xRefreshViewLayout.stopRefresh();
            isRefreshing = false;

            // 注销旧列表的监听，并从第一页重新开始
            unregisterShareListeners(shareList);
            shareList.clear();
            pageIndex = 0;
        }

        registerShareListeners(shareInfo.getData().getShare_list().getList());
        shareList.addAll(shareInfo.getData().getShare_list().getList());
        refreshAdapter();
    }

    private void refreshAdapter() {
        adapter.setShareItems(shareList);
    }

    /**
     * Stops the running indicators the same way onDataLoaded does, leaving the list and pageIndex
     * unchanged.
     */
    final void finishRefresh() {
        if (isLoadingMore) {
            xRefreshViewLayout.stopLoadMore();
            isLoadingMore = false;
            lastRefreshTime = xRefreshViewLayout.getLastRefreshTime();
        }
        if (isRefreshing) {
            xRefreshViewLayout.stopRefresh();
            isRefreshing = false;
        }

    }

    private void setupRefreshView() {
        xRefreshViewLayout.setPullRefreshEnable(true);
        xRefreshViewLayout.setPullLoadEnable(true);
        xRefreshViewLayout.restoreLastRefreshTime(lastRefreshTime);
        // Auto refresh is off, so nothing loads until the user pulls.
        xRefreshViewLayout.setAutoRefresh(false);
        xRefreshViewLayout.setXRefreshViewListener(new MoreHotPostRefreshListener(this));
    }

    /**
     * The offset is page times PAGE_SIZE: page 0 asks for items 0 to 9, and page 2 for items 20 to
     * 29.
     */
    void loadPage(int page) {
        ShareApi.getHotShareList(page * PAGE_SIZE, PAGE_SIZE,
                new MoreHotPostCallback(this));
    }

    /**
     * Null lists are skipped. Each share is first reported to DataManager as added and then given
     * this activity as a listener.
     */
    private void registerShareListeners(List<ShareVO> shareList) {
        if (shareList != null) {
            DataManager dataManager = DataManager.getInstance();

            for (ShareVO shareVO : shareList) {
                dataManager.updateShare(shareVO, DataManager.ACTION_ADD);
                dataManager.addShareListener(shareVO, this);
            }
        }
    }

    private void unregisterShareListeners(List<ShareVO> shareList) {
        if (shareList != null) {
            DataManager dataManager = DataManager.getInstance();

            for (ShareVO shareVO : shareList) {
                dataManager.removeShareListener(shareVO, this);
            }
        }
    }

    /**
     * The share change callbacks are empty; the list changes only through onDataLoaded.
     */
    @Override
    public void onRemoved(ShareVO shareVO) {
    }

    @Override
    public void onGoodChanged(ShareVO shareVO, int status, boolean completely) {
    }

    @Override
    public void onCommentChanged(ShareVO shareVO, int count) {
    }

    @Override
    public void onRecommendChanged(ShareVO shareVO, int position) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterShareListeners(shareList);
    }

}
