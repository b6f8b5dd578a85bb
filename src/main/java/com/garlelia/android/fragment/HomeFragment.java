/*
 * Shows the home feed as a pull-to-refresh list, requesting it PAGE_SIZE items at a time and
 * redrawing it when DataManager reports changes to shares. BaseFragment calls createView to
 * inflate and bind the views, then setupViews, which wires the title, adapter, scroll and refresh
 * events to small helper classes that call back into this fragment, then loads page 0. loadPage
 * picks the logged-in or logged-out feed API by PrefsHelper uid, and the isRequesting flag decides
 * whether a request may start. Shares passed to registerShareListeners receive the DataManager
 * callbacks below, and onDestroy removes every listener it added.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.activity.DialogActivity;
import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.activity.PublishActivity;
import com.garlelia.android.adapter.HomepageListAdapter2;
import com.garlelia.android.api.HomeFeedApi;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.data.ShareEntry;
import com.garlelia.android.util.DetailNavigator;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.info.NewHomepageRichVOInfo;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 首页：心得流，下拉刷新、上拉加载更多
 */
public class HomeFragment extends BaseFragment implements HomepageListAdapter2.OnShareItemListener,
        ShareEntry.ShareDataListener {

    /**
     * Each request asks for this many items at offset page * PAGE_SIZE, so page 2 starts at item
     * 20.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * 双击标题的间隔
     */
    static final long DOUBLE_CLICK_TIME = 300;

    /**
     * Static, so one value is shared by every HomeFragment instance and outlives a recreated
     * fragment; setupViews hands it to the refresh view as the last refresh time.
     */
    public static long refreshTimestamp;

    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    @Bind(R.id.txt_common_add)
    TextView txt_common_add;
    @Bind(R.id.refreshView)
    XRefreshView refreshView;
    @Bind(R.id.home_listview)
    ListView home_listview;
    @Bind(R.id.layout_empty)
    View layout_empty;

    /**
     * Both handlers hold this fragment: msgHandler receives message 22 on a title double click,
     * and navHandler is given to the list adapter.
     */
    Handler msgHandler = new HomeRefreshHandler(this);
    Handler navHandler = new HomeNavHandler(this);

    /**
     * Set by a double click so that a third quick click counts as a single click instead of a
     * second double click.
     */
    boolean isExpanded = false;
    /**
     * While true, loadPage drops every new request; it is set to true when a request starts.
     */
    boolean isRequesting = false;
    boolean isRefreshing = false;
    boolean isFirstLoad = false;
    /**
     * The page most recently requested, updated before its response arrives, not the last page
     * that loaded.
     */
    int currentPage = 0;

    NewHomepageRichVOInfo homepageInfo;
    Gson gson = new Gson();
    List<RecommendVO> recommendList = new ArrayList<>();
    HomepageListAdapter2 adapter;

    /**
     * Every share this fragment listens to, kept so onDestroy can remove each listener.
     */
    private List<ShareVO> listenedShares = new ArrayList<>();
    private long lastTitleClickTime = 0;

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated with no parent and not attached; ButterKnife.bind then fills the @Bind fields,
        // which are null until this runs.
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setupViews(Context context) {
        txt_common_title.setText(getString(R.string.main_tab_home));
        txt_common_title.setOnClickListener(new HomeClickListener(this));

        adapter = new HomepageListAdapter2(context, navHandler);
        adapter.setListener(this);
        home_listview.setAdapter(adapter);
        home_listview.setOnScrollListener(new HomeScrollListener(this));

        refreshView.setPullRefreshEnable(true);
        // Only pull-to-refresh is on at first; loading more by pulling up stays off.
        refreshView.setPullLoadEnable(false);
        refreshView.restoreLastRefreshTime(refreshTimestamp);
        refreshView.setAutoRefresh(false);
        refreshView.setXRefreshViewListener(new HomeRefreshCallback(this));

        // The first load replaces any existing list content.
        loadPage(0, true);
    }

    /**
     * 加载第page页，clear 为 true 时替换现有列表
     */
    final void loadPage(int page, boolean clear) {
        // A second call made while a request is still in flight is ignored, including a
        // pull-to-refresh.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        currentPage = page;
        // A uid above zero means a logged-in user; otherwise the not-logged-in feed is requested
        // with the same offset and size.
        if (PrefsHelper.getUid() > 0) {
            HomeFeedApi.newstHomepageShareList(page * PAGE_SIZE, PAGE_SIZE, new HomeShareListCallback(this, clear));
        } else {
            HomeFeedApi.getNotLoginHomepage(page * PAGE_SIZE, PAGE_SIZE, new HomeNotLoginCallback(this, clear));
        }
    }

    /**
     * 登记列表中的心得，在详情页等处点赞、评论、推荐、删除后同步到首页
     */
    final void registerShareListeners(List<RecommendVO> shares) {
        if (shares == null) {
            return;
        }
        DataManager manager = DataManager.getInstance();
        for (RecommendVO share : shares) {
            // Null entries and entries without a share id are skipped, so they are neither stored
            // in DataManager nor listened to.
            if (share == null || share.getShare_id() == null) {
                continue;
            }
            // The share is given to DataManager first, then this fragment's listener is removed
            // and added again for it.
            manager.updateShare(share, DataManager.ACTION_ADD);
            manager.removeShareListener(share, this);
            manager.addShareListener(share, this);
            // contains uses equals, so a share already recorded is not added twice and onDestroy
            // removes its listener once.
            if (!listenedShares.contains(share)) {
                listenedShares.add(share);
            }
        }
    }

    private void unregisterShareListeners() {
        DataManager manager = DataManager.getInstance();
        for (ShareVO share : listenedShares) {
            manager.removeShareListener(share, this);
        }
        listenedShares.clear();
    }

    /**
     * 双击标题：回到顶部并刷新
     */
    final void resetHome() {
        // Jumps to the top at once, then starts a refresh through the refresh view, unlike
        // onReturnToTop, which only scrolls smoothly.
        scrollToTop();
        refreshView.startRefresh();
    }

    /**
     * 单击标题：回到顶部
     */
    final void onReturnToTop() {
        if (home_listview != null) {
            home_listview.smoothScrollToPosition(0);
        }
    }

    /**
     * 重新加载首页（如发表心得之后）
     */
    public void reset() {
        scrollToTop();
        loadPage(0, true);
    }

    public void scrollToTop() {
        if (home_listview != null) {
            home_listview.setSelection(0);
        }
    }

    /**
     * 标题点击：300ms内再次点击算双击
     */
    final void onToggleClick(View view) {
        long now = System.currentTimeMillis();
        // Example: clicks at 1000 ms and 1200 ms give a gap of 200, under 300, so the second click
        // sends message 22; a third click at 1250 finds isExpanded true and takes the else branch.
        // The first click of any pair always takes the else branch, so a double click also starts
        // a HomeDelayThread.
        if (now - lastTitleClickTime < DOUBLE_CLICK_TIME && !isExpanded) {
            isExpanded = true;
            msgHandler.sendEmptyMessage(22);
        } else {
            isExpanded = false;
            new HomeDelayThread(this).start();
        }
        lastTitleClickTime = now;
    }

    /**
     * 发表图片心得
     */
    final void onAddClick() {
        // Users who are not logged in are sent to login and no publish screen opens.
        if (PrefsHelper.getUid() <= 0) {
            LoginActivity.launch(getActivity());
            return;
        }
        // The long-press tip is shown at most once: the flag is cleared right after the toast, and
        // onLongClick clears it too.
        if (PrefsHelper.isShowLongPromet()) {
            ToastHelper.showCustomToast(getString(R.string.home_long_press_prompt));
            PrefsHelper.setShowLongPromet(false);
        }
        startActivity(new Intent(getActivity(), DialogActivity.class));
    }

    /**
     * 长按：发表文字心得
     */
    final boolean onLongClick() {
        if (PrefsHelper.getUid() <= 0) {
            LoginActivity.launch(getActivity());
            return true;
        }
        PrefsHelper.setShowLongPromet(false);
        startActivity(new Intent(getActivity(), PublishActivity.class));
        // Returns true in both branches, so the long click is always consumed.
        return true;
    }

    @Override
    public void onItemClick(int position, ShareVO share) {
        ShareVO target = share;
        // For a "recommend" item that wraps a share, ownership is checked on the inner share, but
        // the outer item is still the one passed to openShareDetail.
        if ("recommend".equals(share.getType()) && share instanceof RecommendVO && ((RecommendVO) share).getShare() != null) {
            target = ((RecommendVO) share).getShare();
        }
        // False when the target share has no user.
        boolean isCurrentUser = target.getUser() != null && target.getUser().getUid() == PrefsHelper.getUid();
        DetailNavigator.openShareDetail(getActivity(), share, isCurrentUser);
    }

    @Override
    public void onRemoved(ShareVO shareVO) {
        // Removal goes through the iterator so the list can shrink while it is walked; every entry
        // with a matching id is removed, and entries whose id is null are kept.
        Iterator<RecommendVO> iterator = recommendList.iterator();
        while (iterator.hasNext()) {
            RecommendVO recommend = iterator.next();
            if (recommend.getShare_id() != null && recommend.getShare_id().equals(shareVO.getShare_id())) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentChanged(ShareVO shareVO, int commentCount) {
        // The comment count is not used; the list is only redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGoodChanged(ShareVO shareVO, int goodCount, boolean good) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecommendChanged(ShareVO shareVO, int recommendCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the DataManager listeners of every share recorded by registerShareListeners and
        // empties the record.
        unregisterShareListeners();
    }
}
