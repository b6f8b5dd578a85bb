/*
 * Shows a paged list of users chosen by the FUNCTION_ID extra: follows of the UID user, their
 * fans, mutual friends, or users who liked the SHARE_ID share. loadPage records the offset and
 * starts the request for the current function; onListLoaded reads that function's response field,
 * merges it into userList and refreshes the adapter, while onLoadError ends loading and shows a
 * toast. stopLoading ends whichever pull refresh or load-more is flagged active.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;
import com.garlelia.android.adapter.UserListAdapter;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.RecyclerViewPage;
import com.garlelia.info.UserCardVoListInfo;
import com.garlelia.info.paging.FansVOPagingInfo;
import com.garlelia.info.paging.FollowVOPagingInfo;
import com.garlelia.info.paging.GoodVOPagingInfo;
import com.garlelia.info.paging.SimpleUserVOPagingInfo;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.DiscoverApi;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.HomepageApi;
import com.garlelia.vo.GoodVO;
import com.garlelia.vo.IUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户列表：关注、粉丝、好友（互相关注）、赞过分享的人
 * 好友列表只有当前登录用户的接口（/discover/friends.do）
 */
public class UserListActivity extends BaseActivity {

    /**
     * Values of the FUNCTION_ID extra; any other value, and a missing extra, is handled as
     * FUNCTION_FOLLOW by the default branches.
     */
    static final int FUNCTION_FOLLOW = 1;
    static final int FUNCTION_FANS = 2;
    static final int FUNCTION_EACH_FOLLOW = 3;
    static final int FUNCTION_GOOD = 4;

    static final int PAGE_SIZE = 10;

    ImageView img_common_back;
    TextView txt_common_title;
    XRefreshView refreshView;
    RecyclerViewPage recyclerView;
    UserListAdapter adapter;

    Handler handler = new UserListMessageHandler(this);

    long uid;
    int functionId;
    String shareId;

    /**
     * Mark a pull refresh or load-more in progress; stopLoading clears each and stops only the
     * matching XRefreshView animation.
     */
    boolean isRefreshing = false;
    boolean isLoadingMore = false;
    /**
     * Offset of the request in flight; 0 means onListLoaded rebuilds the list from scratch.
     */
    int pageOffset = 0;

    /**
     * One response holder per function; only the one for functionId is read in onListLoaded, and
     * it must be set before that call.
     */
    FansVOPagingInfo fansPaging;
    FollowVOPagingInfo followPaging;
    SimpleUserVOPagingInfo eachFollowPaging;
    UserCardVoListInfo knownUsers;
    GoodVOPagingInfo goodPaging;

    List<IUserInfo> userList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_list);

        uid = getIntent().getLongExtra("UID", 0);
        functionId = getIntent().getIntExtra("FUNCTION_ID", FUNCTION_FOLLOW);
        shareId = getIntent().getStringExtra("SHARE_ID");

        initViews();
        // The first page starts at offset 0, which clears the list when it arrives.
        loadPage(0);
    }

    private void initViews() {
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        refreshView = (XRefreshView) findViewById(R.id.user_list_refresh_layout);
        recyclerView = (RecyclerViewPage) findViewById(R.id.user_list_view);

        img_common_back.setOnClickListener(new UserListBackClickListener(this));
        // The title follows functionId, with follows as the fallback.
        txt_common_title.setText(getTitleRes());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserListAdapter();
        adapter.setUserClickCallback(new UserListUserClickListener(this));
        recyclerView.setAdapter(adapter);

        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        refreshView.setXRefreshViewListener(new UserListRefreshListener(this));
        refreshView.setOnAbsListViewScrollListener(new UserListScrollListener(this));
    }

    private int getTitleRes() {
        switch (functionId) {
            case FUNCTION_FANS:
                return R.string.user_list_fans;
            case FUNCTION_EACH_FOLLOW:
                return R.string.user_list_friends;
            case FUNCTION_GOOD:
                return R.string.user_list_goods;
            default:
                return R.string.user_list_follows;
        }
    }

    /**
     * 从offset处加载一页用户
     */
    void loadPage(int offset) {
        pageOffset = offset;
        recyclerView.startLoading();
        switch (functionId) {
            case FUNCTION_FANS:
                FollowApi.listFans(uid, offset, PAGE_SIZE, new FansPagingCallback(this));
                break;
            case FUNCTION_EACH_FOLLOW:
                // Another user's friends come from a single unpaged known-users call that ignores
                // offset; only the current user's own friends are paged.
                if (uid != PrefsHelper.getUid()) {
                    HomepageApi.listUserKnownUsers(uid, new KnownUserListCallback(this));
                } else {
                    DiscoverApi.listFriends(offset, PAGE_SIZE, new SimpleUserPagingCallback(this));
                }
                break;
            case FUNCTION_GOOD:
                CommentGoodApi.listGoods(shareId, offset, PAGE_SIZE, new GoodPagingCallback(this));
                break;
            default:
                FollowApi.listFollows(uid, offset, PAGE_SIZE, new FollowPagingCallback(this));
                break;
        }
    }

    void onListLoaded() {
        // Offset 0 replaces the list and any later offset appends, so offsets 0 then 10 give up to
        // 20 users.
        if (pageOffset == 0) {
            userList.clear();
        }
        switch (functionId) {
            case FUNCTION_FANS:
                if (fansPaging.getData() != null && fansPaging.getData().getList() != null) {
                    userList.addAll(fansPaging.getData().getList());
                }
                break;
            case FUNCTION_EACH_FOLLOW:
                // A non-null knownUsers picks the unpaged branch; its users are added only at
                // offset 0, so a load-more there adds nothing.
                if (knownUsers != null) {
                    if (pageOffset == 0 && knownUsers.getData() != null) {
                        userList.addAll(knownUsers.getData());
                    }
                } else if (eachFollowPaging.getData() != null && eachFollowPaging.getData().getList() != null) {
                    userList.addAll(eachFollowPaging.getData().getList());
                }
                break;
            case FUNCTION_GOOD:
                if (goodPaging.getData() != null && goodPaging.getData().getList() != null) {
                    // Each like carries its user; likes without one are skipped, so 10 likes with
                    // 2 missing users add 8 rows.
                    for (GoodVO good : goodPaging.getData().getList()) {
                        if (good.getUser() != null) {
                            userList.add(good.getUser());
                        }
                    }
                }
                break;
            default:
                if (followPaging.getData() != null && followPaging.getData().getList() != null) {
                    userList.addAll(followPaging.getData().getList());
                }
                break;
        }
        adapter.setUsers(userList);
        stopLoading();
    }

    /**
     * Ends loading on the list and the pull views, then shows the no-network toast; userList and
     * pageOffset stay as they were.
     */
    void onLoadError() {
        recyclerView.finishLoading();
        stopLoading();
        ToastHelper.showCustomToast(getString(R.string.friend_no_net));
    }

    private void stopLoading() {
        if (isRefreshing) {
            isRefreshing = false;
            refreshView.stopRefresh();
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            refreshView.stopLoadMore();
        }
    }

    void onBackClick() {
        finish();
    }
}
