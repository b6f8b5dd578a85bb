/*
 * Discover tab: a two-column grid of hot posts whose header holds a banner and a horizontal row of
 * recommended topics. Pages of hot shares are requested from ShareApi ten at a time. onDataLoaded
 * appends each page to shareList, registers this fragment in DataManager as a listener on each
 * share and rebinds the adapters. While isRefreshing is set, it clears the list instead and
 * restarts from page zero. Taps on the banner, topics, posts and 'more' links open other
 * activities, passing data through DataManager or intent extras.
 */
package com.garlelia.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;
import com.garlelia.android.activity.DetailActivity;
import com.garlelia.android.activity.MoreHotPostActivity;
import com.garlelia.android.activity.TagsTestActivity;
import com.garlelia.android.activity.TopicsActivity;
import com.garlelia.android.adapter.HotPostAdapter;
import com.garlelia.android.adapter.TopicAdapter;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.data.ShareEntry.ShareDataListener;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.view.LoadMoreListener;
import com.garlelia.android.view.RecyclerViewPage;
import com.garlelia.info.HotShareRichVOInfo;
import com.garlelia.netapi.ShareApi;
import com.garlelia.vo.BannerVO;
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.TopicVO;
import com.garlelia.vo.rich.HotShareRichVO;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener, HotPostAdapter.ShareItemClickListener,
        TopicAdapter.TopicClickListener, ShareDataListener, LoadMoreListener {

    private static final String TAG = "DiscoverFragment";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Static, so the last refresh time outlives any one instance; setupRefresh restores it into
     * each new refresh view.
     */
    public static long lastRefreshTime;

    private static final int spanCount = 2;

    TextView titleText;
    ImageView bannerImage;
    RecyclerView recommendList;
    RecyclerViewPage hotPostList;
    ViewGroup titleLayout;

    XRefreshView refreshLayout;


    private String paramOne;
    private String paramTwo;

    private OnFragmentInteractionListener activityListener;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;

    private HotPostAdapter hotPostAdapter;
    private TopicAdapter recommendAdapter;

    
    /**
     * Holds the latest response. onDataLoaded and onClick read from it, and bindData skips drawing
     * until it is set.
     */
    HotShareRichVOInfo hotShareInfo;
    GestureDetector gestureDetector;
    /**
     * Zero-based page index; page n asks for items starting at n * 10.
     */
    private int currentPage = 0;

    /**
     * All shares loaded since the last refresh, in load order; these are the shares registered
     * with DataManager.
     */
    private List<ShareVO> shareList = new ArrayList<>();

    /**
     * Packs both params into the arguments bundle, which onCreate reads back into paramOne and
     * paramTwo.
     */
    public static DiscoverFragment newInstance(String param1, String param2) {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public DiscoverFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.fragment_discover, null, false);
        titleLayout = (ViewGroup) contentView.findViewById(R.id.discover_layout_title);
        titleText = (TextView) contentView.findViewById(R.id.txt_common_title);
        titleText.setText(R.string.main_tab_discover);

        hotPostList = (RecyclerViewPage) contentView.findViewById(R.id.dicover_hot_postlist_view);
        // This fragment receives the list's page callbacks, onLoadMore and onScroll.
        hotPostList.setOnPageListener(this);
        View headerView = createHeaderView(inflater);
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        hotPostList.setLayoutManager(gridLayoutManager);

        hotPostAdapter = new HotPostAdapter(getActivity());
        
        hotPostAdapter.setOnItemClickListener(this);
        hotPostList.setAdapter(hotPostAdapter);

        // The banner and topic row built by createHeaderView sit inside the hot post list as its
        // header.
        hotPostAdapter.addHeaderView(headerView,hotPostList);

        refreshLayout = (XRefreshView) contentView.findViewById(R.id.discover_x_refresh_layout);
        // A confirmed single tap from this detector leads to resetToTop.
        gestureDetector = new GestureDetector(getActivity(), new SingleTapListener());

        titleLayout.setLongClickable(true);
        titleLayout.setOnTouchListener(new DiscoverTouchListener(this));
        return contentView;
    }

    

    
    private View createHeaderView(LayoutInflater inflater) {
        View headerView = inflater.inflate(R.layout.discover_header_layout, null);
        bannerImage = (ImageView) headerView.findViewById(R.id.discover_banner_image);
        recommendList = (RecyclerView) headerView.findViewById(R.id.discover_recommend_gallery);
        
        View recommendMoreView = headerView.findViewById(R.id.discover_recommend_more);
        View hotPostMoreView = headerView.findViewById(R.id.discover_hotpost_more);

        bannerImage.setOnClickListener(this);
        recommendMoreView.setOnClickListener(this);
        hotPostMoreView.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(linearLayoutManager);


        recommendAdapter = new TopicAdapter(getActivity());
        recommendAdapter.setOnTopicClickListener(this);
        recommendList.setAdapter(recommendAdapter);

        return headerView;
    }

    @Override
    protected void setupViews(Context context) {
        // Runs from BaseFragment.onAttach after createView, so refreshLayout has already been
        // found.
        setupRefresh();
    }


    void loadPage(int page) {
        // The offset is page * 10 with a page size of 10, so page 2 asks for items 20 to 29.
        ShareApi.getHotShares(page * 10, 10, new DiscoverHotShareCallback(this));
    }

    /**
     * Expects hotShareInfo to hold the page just received, with non-null data and share_list,
     * because those are read without checks. A load-more only stops its spinner and appends. A
     * refresh also unregisters and clears the old shares and resets currentPage to 0 before adding
     * the new page, so afterwards shareList holds only that page.
     */
    final void onDataLoaded() {

        if(isLoading){
            refreshLayout.stopLoadMore();
            isLoading = false;
            lastRefreshTime = refreshLayout.getLastRefreshTime();
        }
        if(isRefreshing){
            refreshLayout.stopRefresh();
            isRefreshing = false;
            unregisterShares(shareList);
            shareList.clear();
            currentPage = 0;
        }

        registerShares(hotShareInfo.getData().getShare_list().getList());
        shareList.addAll(hotShareInfo.getData().getShare_list().getList());
        bindData();

    }

    /**
     * Stops the active indicator the same way onDataLoaded does, but leaves shareList, currentPage
     * and the adapters as they are.
     */
    final void onLoadEnd() {
        if (isLoading) {
            refreshLayout.stopLoadMore();
            isLoading = false;
            lastRefreshTime = refreshLayout.getLastRefreshTime();
        }
        if(isRefreshing){
            refreshLayout.stopRefresh();
            isRefreshing = false;
        }
    }


    /**
     * Draws only while the activity is alive and a response with data is present. default_banner
     * is passed for both drawable arguments of the banner load, and the adapter always gets the
     * full accumulated shareList, not just the last page.
     */
    private void bindData() {
        Activity context = getActivity();
        if (context != null && !context.isFinishing() && hotShareInfo != null) {
            HotShareRichVO data = hotShareInfo.getData();
            if (data != null) {
                BannerVO banner = data.getBanner();
                if (banner != null) {
                    ImageLoader.getInstance().displayUrl(context.getApplicationContext(),
                            banner.getImage(), R.drawable.default_banner, R.drawable.default_banner, bannerImage);
                }
                hotPostAdapter.setShares(shareList);
                recommendAdapter.setTopics(data.getTopci_list());
            }
        }
    }


    public void onFragmentInteraction(Uri uri) {
        if (activityListener != null) {
            activityListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach builds the view first, so the listener check and the first page load
        // below run with refreshLayout and the adapters in place. A host without
        // OnFragmentInteractionListener gets a RuntimeException after that.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            activityListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        // Loads currentPage, which is 0 on the first attach but keeps its value if the fragment is
        // attached again.
        loadPage(currentPage);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityListener = null;
    }

    @Override
    public void onItemClick(int position, ShareVO shareVO) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        // DetailActivity gets the share through DataManager, not through the intent.
        DataManager.getInstance().setCurrentShare(shareVO);
        startActivity(intent);
    }

    @Override
    public void onTopicClick(int position, TopicVO topic) {
        Intent intent = new Intent(getActivity(), TagsTestActivity.class);
        intent.putExtra("tip_name", topic.getTag());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        
        // Clicks are ignored until a response with data has arrived.
        if (hotShareInfo == null || hotShareInfo.getData() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.discover_banner_image:
                if (hotShareInfo.getData().getBanner() == null) {
                    break;
                }
                Intent intent = new Intent(getActivity(), TagsTestActivity.class);
                // The banner's URL is passed under the key tip_name, the same key that topic
                // clicks use for a tag.
                intent.putExtra("tip_name", hotShareInfo.getData().getBanner().getUrl());
                startActivity(intent);
                break;
            case R.id.discover_recommend_more:
                DataManager.getInstance().setTopics(hotShareInfo.getData().getTopci_list());
                startActivity(new Intent(getActivity(), TopicsActivity.class));
                break;
            case R.id.discover_hotpost_more:
                DataManager.getInstance().setShares(shareList);
                Intent intent2 = new Intent(getActivity(), MoreHotPostActivity.class);
                // Passes the last loaded page number along with the shares stored in DataManager.
                intent2.putExtra("PAGE", currentPage);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    public void scrollToTop() {
        if (hotPostList != null) {
            hotPostList.scrollToPosition(0);
        }
    }

    /**
     * onDataLoaded and onLoadEnd read these flags to pick which indicator to stop; onDataLoaded
     * also uses isRefreshing to decide whether to discard the old list.
     */
    boolean isRefreshing = false;
    boolean isLoading = false;

    private void setupRefresh() {
        refreshLayout.setPullRefreshEnable(true);
        // Pull-up loading in the refresh view is off; onLoadMore, registered with hotPostList, is
        // the path that requests further pages.
        refreshLayout.setPullLoadEnable(false);
        refreshLayout.restoreLastRefreshTime(lastRefreshTime);
        refreshLayout.setAutoRefresh(false);
        refreshLayout.setXRefreshViewListener(new DiscoverRefreshListener(this));
    }


    
    @Override
    public void onResume() {
        super.onResume();
        // Rebinds on each resume so the banner and adapters show the latest response and
        // shareList.
        bindData();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this fragment's listener from every loaded share so DataManager stops calling it.
        unregisterShares(shareList);
    }


    private void registerShares(List<ShareVO> shares) {

        // A null list is skipped; otherwise every share is marked as added and gets this fragment
        // as a listener.
        if (shares != null) {
            DataManager manager = DataManager.getInstance();
            for (ShareVO share : shares) {
                manager.updateShare(share, DataManager.ACTION_ADD);
                manager.addShareListener(share, this);
            }
        }

    }

    private void unregisterShares(List<ShareVO> shares) {

        if (shares != null) {
            DataManager manager = DataManager.getInstance();
            for (ShareVO share : shares) {
                manager.removeShareListener(share, this);
            }
        }

    }

    /**
     * Change events for registered shares arrive here; none of them updates shareList or the
     * adapters.
     */
    @Override
    public void onRemoved(ShareVO shareVO) {

    }

    @Override
    public void onGoodChanged(ShareVO share, int goodCount, boolean good) {

    }

    @Override
    public void onCommentChanged(ShareVO share, int commentCount) {

    }

    @Override
    public void onRecommendChanged(ShareVO share, int recommendCount) {
        
    }


    private class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            resetToTop();
            return super.onSingleTapConfirmed(e);
        }
    }



    @Override
    public void onLoadMore() {
        // Pre-increment: the page after currentPage is requested and becomes currentPage, e.g. 0
        // goes to 1, which is offset 10.
        loadPage(++currentPage); 
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
    }

    /**
     * Scrolls to the first item, resets paging and requests page 0 while the refresh view shows
     * its refresh indicator.
     */
    public void resetToTop() {
        scrollToTop();
        currentPage = 0;
        loadPage(currentPage);
        refreshLayout.startRefresh();
    }

    private static final int MODE_REFRESH = 1;
    private static final int MODE_LOAD_MORE = 2;

    Handler uiHandler = new DiscoverHandler(this);
}
