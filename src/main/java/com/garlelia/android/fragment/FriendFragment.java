/*
 * Builds the friend tab: a single-column RecyclerView of recommended users whose header holds a
 * search row, a list of two friend categories and a list of more categories. loadFriends fetches
 * data through DiscoverApi on first setup and on each pull-to-refresh from the XRefreshView. The
 * invite label opens a share dialog, and the fragment is itself the UMShareListener that closes
 * it. Header views are found by hand in createHeadView, not bound, so setupViews must run
 * initRecyclerView before anything reads them.
 */
package com.garlelia.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;
import com.garlelia.android.activity.AllFriendListActivity;
import com.garlelia.android.activity.FriendSearchActivity;
import com.garlelia.android.activity.MoreFriendTypesActivity;
import com.garlelia.android.activity.PersonalUpdateActivity;
import com.garlelia.android.adapter.FriendRecommendAdapter;
import com.garlelia.android.adapter.FriendTypeAdapter;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ShareDialogs;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.DecorationHost;
import com.garlelia.info.FriendRichVOInfo;
import com.garlelia.netapi.DiscoverApi;
import com.garlelia.vo.TagUserVO;
import com.garlelia.vo.UserInfoStaticVO;
import com.garlelia.vo.UserRecommendVO;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends BaseFragment
        implements UMShareListener
{

    /**
     * These fields and moreLayout through divider below come from the header view and stay null
     * until createHeadView runs from initRecyclerView.
     */
    private ListView friendListView;
    private RelativeLayout searchLayout;
    @Bind(R.id.txt_common_add)
    TextView txt_common_add;
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    @Bind(R.id.friend_recycler_view)
    RecyclerView friend_recycler_view;
    LinearLayout moreLayout;
    ListView moreListView;
    TextView findMoreText;
    TextView interestTitle;
    View divider;
    FriendRecommendAdapter friendRecyclerAdapter;
    FriendTypeAdapter friendTypeAdapter;
    /**
     * Static, so its value outlives any one instance; initRefreshView hands it to
     * restoreLastRefreshTime.
     */
    public static long refreshTime;

    private Dialog shareDialog;
    @Bind(R.id.refreshView)
    XRefreshView refreshView;

    public FriendFragment(){}

    /**
     * Milliseconds DelayedRefreshThread sleeps before posting MSG_TOGGLE_A.
     */
    private static final int DEFAULT_DELAY = 300;

    private OnFragmentInteractionListener uriCallback;
    FriendRichVOInfo friendRichInfo;

    private final String logTag = "FriendFragment";

    List<TagUserVO> tagUsers = new ArrayList<>();

    /**
     * Backs friendTypeAdapter; setupViews appends one entry for each of indexes 0 and 1.
     */
    List<UserInfoStaticVO> friendTypes = new ArrayList<>();
    FriendTypeAdapter moreTypeAdapter;
    /**
     * Backs moreTypeAdapter and stays empty until the find-more label is first clicked.
     */
    List<UserInfoStaticVO> moreTypes = new ArrayList<>();
    /**
     * Paired by index with typeIcons. setupViews reads indexes 0 and 1 of both arrays, so each
     * needs at least two entries.
     */
    private String[] typeTitles = new String[]{
            "手机联系人",
            "朋友的朋友"
    };
    private int[] typeIcons = new int[]{
            R.drawable.icon_friend1,
            R.drawable.icon_friend2,
    };

    /**
     * Set at the end of setupViews, so reloadIfLoaded does nothing before the views exist.
     */
    private boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_friend, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setupViews(Context context) {
        txt_common_title.setText(getString(R.string.main_tab_friend));
        txt_common_add.setText(getString(R.string.friend_invite));
        txt_common_add.setVisibility(View.VISIBLE);
        txt_common_add.setEnabled(true);

        // Must come before the findMoreText and list calls below, because it inflates the header
        // that sets those fields.
        initRecyclerView();

        // Once the find-more label has been clicked, its handler stores false here, so later
        // setups keep it hidden.
        if (PrefsHelper.isShowMore())
            findMoreText.setVisibility(View.VISIBLE);
        else
            findMoreText.setVisibility(View.GONE);

        loadFriends();

        for (int i = 0; i < 2; i++) {
            UserInfoStaticVO typeData = new UserInfoStaticVO();
            typeData.setUsercount(0);
            typeData.setInfo(typeTitles[i]);
            typeData.setIcon(typeIcons[i]);
            friendTypes.add(typeData);
        }

        friendTypeAdapter = new FriendTypeAdapter(context, friendTypes);
        friendListView.setAdapter(friendTypeAdapter);
        friendListView.setOnItemClickListener(new FriendOptionClickListener(this));
        friendListView.setOnScrollListener(new FriendScrollListener(this));

        moreTypeAdapter = new FriendTypeAdapter(context, moreTypes);
        moreListView.setAdapter(moreTypeAdapter);
        moreListView.setOnItemClickListener(new FriendItemClickListener(this));
        txt_common_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareToggle(v);
            }
        });

        initRefreshView();

        dataLoaded = true;
    }

    /**
     * shareEnabled flips on each title click. MSG_TOGGLE_B sets it true again, while MSG_TOGGLE_A
     * has an empty branch.
     */
    boolean shareEnabled = true;
    boolean doubleClicked = false;
    private final int MSG_TOGGLE_A = 21;
    private final int MSG_TOGGLE_B = 22;

    /**
     * A click while shareEnabled is true clears it and starts DelayedRefreshThread, which posts
     * MSG_TOGGLE_A after 300 ms. The next click sets it true and posts MSG_TOGGLE_B, which sets it
     * true once more.
     */
    void onShareToggle(View v) {
        if (shareEnabled) {
            shareEnabled = false;

            DelayedRefreshThread refreshThread = new DelayedRefreshThread(this);
            refreshThread.start();
        } else {
            shareEnabled = true;

            toggleHandler.sendEmptyMessage(MSG_TOGGLE_B);
        }
    }

    final void onHeaderTop() {
        scrollToTop();
    }

    /**
     * Resets the scroll offset, shows the refresh state through startRefresh, then fetches again.
     */
    final void onRefreshFinished() {
        scrollToTop();

        refreshView.startRefresh();

        loadFriends();
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        friend_recycler_view.setLayoutManager(layoutManager);
        friendRecyclerAdapter = new FriendRecommendAdapter(getContext());
        friend_recycler_view.setAdapter(friendRecyclerAdapter);
        View headView = createHeadView();
        friendRecyclerAdapter.setHeaderView(headView, friend_recycler_view);

        friendRecyclerAdapter.setOnUserClickListener(new OnUserClickListener() {
            @Override
            public void onItemClicked(UserRecommendVO userRecommendVO) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PersonalUpdateActivity.class);
                intent.putExtra("UID", userRecommendVO.UserId);
                // IS_CURRENTUSER is true only when the clicked user's id equals the uid saved in
                // PrefsHelper.
                intent.putExtra("IS_CURRENTUSER", PrefsHelper.getUid() == userRecommendVO.UserId);
                startActivity(intent);
            }
        });
        friend_recycler_view.addItemDecoration(new DecorationHost
                .DividerBuilder(getContext())
                .color(getResources().getColor(R.color.ling_bg))
                .size(1)
                .margin(0, 0)
                .build());
    }

    View.OnClickListener headClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Header views share this listener and are told apart by id.
            if (v.getId() == searchLayout.getId()) {
                openFriendSearch();
            } else if (v.getId() == findMoreText.getId()) {
                findMoreText.setVisibility(View.GONE);
                PrefsHelper.setShowMore(false);
                // Filled only once, so repeat clicks add no duplicate categories. Counts come from
                // friendRichInfo.mFriendCount when it is set and are 0 otherwise; for example,
                // index 1 takes mFriendCount[1].
                if (moreTypes.isEmpty()) {
                    for (int i = 0; i < 2; i++) {
                        UserInfoStaticVO typeData = new UserInfoStaticVO();
                        typeData.setUsercount(friendRichInfo == null ? 0 : friendRichInfo.mFriendCount[i]);
                        typeData.setInfo(MoreFriendTypesActivity.getTypeName(i));
                        moreTypes.add(typeData);
                    }
                }
                moreTypeAdapter.notifyDataSetChanged();
            }
        }
    };

    private View createHeadView() {
        // Inflated without a parent; each header child is looked up once here and kept in a field
        // for the rest of the fragment.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.view_friend_head, null);

        friendListView = (ListView) headView.findViewById(R.id.listview_friend);
        searchLayout = (RelativeLayout) headView.findViewById(R.id.layout_search_friend);
        moreLayout = (LinearLayout) headView.findViewById(R.id.layout_more);
        moreListView = (ListView) headView.findViewById(R.id.listview_more);
        findMoreText = (TextView) headView.findViewById(R.id.tv_find_more);
        interestTitle = (TextView) headView.findViewById(R.id.tv_interest_title);
        divider = headView.findViewById(R.id.line);
        findMoreText.setOnClickListener(headClickListener);
        searchLayout.setOnClickListener(new FriendClickListener(this));
        return headView;
    }

    private void initRefreshView() {
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        // Auto refresh is off, so the first load comes only from the loadFriends call in
        // setupViews.
        refreshView.restoreLastRefreshTime(refreshTime);
        refreshView.setAutoRefresh(false);
        refreshView.setMoveForHorizontal(true);

        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh fetches again, while the load-more callback below does
                // nothing.
                loadFriends();
            }

            @Override
            public void onLoadMore(final boolean isSilence) {
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);

                // A negative release direction resets the scroll, starts the refresh and reloads
                // through onRefreshFinished. A positive one only resets the scroll, and zero does
                // neither.
                if (direction < 0) {
                    onRefreshFinished();
                } else if (direction > 0) {
                    onHeaderTop();
                }
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });

        refreshView.setScrollListener(new XRefreshView.SimpleScrollListener() {
            @Override
            public void onScrollCloseTop() {
                Log.d(logTag, "scroll at top");
            }

            @Override
            public void onScrollStayTop(int top) {
                Log.d(logTag, "stay at top: " + top);
            }
        });
    }

    @OnClick(R.id.txt_common_add)
    void onAddClick() {
        // The dialog is kept so onResult and onError can close it. The context is cast to
        // Activity, so the fragment must be attached to one.
        shareDialog = ShareDialogs.showShareDialog((Activity) getContext(), new FriendShareListener(this), true);
    }

    private void dismissShareDialog() {
        // Null until the first invite click; the dialog is dismissed only while it is showing.
        if (shareDialog == null)
            return;

        if (shareDialog.isShowing())
            shareDialog.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        dismissShareDialog();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Errors close the dialog and show a failure toast, while a cancelled share leaves the
        // dialog open.
        dismissShareDialog();
        ToastHelper.showCustomToast(getString(R.string.share_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * The no-argument Handler constructor ties it to the looper of the thread that created the
     * fragment, so DelayedRefreshThread's post from its own thread is handled there.
     */
    Handler toggleHandler = new Handler()
    {

        public void handleMessage(Message msg) {
            if (msg.what == MSG_TOGGLE_A) {

            } else if (msg.what == MSG_TOGGLE_B) {

                shareEnabled = true;

            }
        }
    };

    private static class DelayedRefreshThread extends Thread {
        /**
         * The weak reference lets the fragment be collected before the thread runs; a collected
         * fragment means nothing is posted.
         */
        private WeakReference<FriendFragment> weakReference;

        public DelayedRefreshThread(FriendFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void run() {
            FriendFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }

            // An interrupted sleep is logged, and the message is still posted.
            try {
                Thread.sleep(DEFAULT_DELAY);
            } catch (Exception ex) {
                Log.e(fragment.logTag, ex.toString());
                ex.printStackTrace();
            }

            fragment.toggleHandler.sendEmptyMessage(fragment.MSG_TOGGLE_A);
        }
    }

    void openProfile() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), PersonalUpdateActivity.class);
        intent.putExtra("UID", PrefsHelper.getUid());
        intent.putExtra("IS_CURRENTUSER", true);
        startActivity(intent);
    }

    void openFriendSearch()
    {
        Intent intent = new Intent();
        intent.setClass(getContext(), FriendSearchActivity.class);
        startActivity(intent);
    }

    AdapterView.OnItemClickListener friendItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.setClass(getContext(), AllFriendListActivity.class);
            // Passes the tapped position as the type, along with the current friendRichInfo.
            intent.putExtra("type", position);
            intent.putExtra("friendRichInfo", friendRichInfo);
            startActivity(intent);
        }
    };

    AdapterView.OnItemClickListener moreItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.setClass(getContext(), MoreFriendTypesActivity.class);
            // The tapped position is sent as the FriendType index.
            intent.putExtra("FriendType", position);
            startActivity(intent);
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // With the callback cleared, onFragmentInteraction does nothing until one is set again.
        uriCallback = null;
    }

    public void onFragmentInteraction(Uri uri) {
        if (uriCallback != null) {
            uriCallback.onFragmentInteraction(uri);
        }
    }

    final void loadFriends() {
        // Each call sends a new request with a FriendInterestCallback built around this fragment.
        DiscoverApi.getDiscoverIndex2(new FriendInterestCallback(this));
    }

    public void reloadIfLoaded() {
        if (dataLoaded)
            loadFriends();
    }

    public void scrollToTop() {
        // refreshView is null before binding and after unbind clears it, so the call is skipped
        // then.
        if (refreshView == null)
            return;

        refreshView.scrollTo(0, 0);
    }

    public void refreshAll() {
        // The fetch runs even without views; only the scroll reset and refresh state depend on
        // refreshView.
        if (refreshView != null) {
            refreshView.scrollTo(0, 0);
            refreshView.startRefresh();
        }

        loadFriends();
    }
}
