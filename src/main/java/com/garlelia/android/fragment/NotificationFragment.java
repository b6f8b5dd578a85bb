/*
 * Notification screen with four swipeable tabs: likes, comments, recommendations and fans.
 * onCreate reads the saved login info and the cached notice JSON from preferences. setupViews then
 * builds the four tab pages, links them to the TabLayout and fills them from that cached data.
 * selectTab can be called before the views exist: it stores the index, which setupViews applies
 * later. bindNoticeService binds NotificationService through the application context, and
 * onDestroy unregisters the remote callback and unbinds through that same context.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.INoticeService;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.INoticeCallback;
import com.garlelia.android.service.NotificationService;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.view.NoticeCommentView;
import com.garlelia.android.view.NoticeGoodView;
import com.garlelia.android.view.NoticeReCommentView;
import com.garlelia.android.view.NoticeReFansView;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.NoticeRichVOInfo;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.rich.CommentNoticeVO;
import com.garlelia.vo.rich.FansNoticeVO;
import com.garlelia.vo.rich.GoodNoticeVO;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment {

    private static final String TAG = "NotificationFragment";

    /**
     * Page indices for selectTab. They match the order in which setupViews adds the pages (good,
     * comment, recommend, fans), so changing that order changes what each constant selects.
     */
    public static final int TAB_GOOD = 0;
    public static final int TAB_COMMENT = 1;
    public static final int TAB_RECOMMEND = 2;
    public static final int TAB_FANS = 3;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    private OnFragmentInteractionListener uriListener;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private NoticeGoodView goodView;
    private NoticeCommentView commentView;
    private NoticeReCommentView reCommentView;
    private NoticeReFansView reFansView;

    private TextView titleView;

    List<String> tabTitles;
    TabPagerAdapter pagerAdapter;

    private LoginVOInfo loginInfo;
    /**
     * Parsed from the cached JSON in onCreate. It stays null when nothing is cached, and in that
     * case setupViews skips loadNoticeData.
     */
    NoticeRichVOInfo noticeInfo;

    private long userId;

    /**
     * Remote notice service. In this class it is only read in onDestroy, to unregister
     * noticeCallback before the reference is dropped.
     */
    INoticeService noticeService;

    /**
     * True from onAttach until onDestroy.
     */
    boolean attached = false;

    Handler handler = new NotificationHandler(this);

    /**
     * Unregistered from noticeService and set to null in onDestroy, so it serves only one service
     * session per fragment instance.
     */
    INoticeCallback noticeCallback = new NotificationRemoteCallback(this);

    /**
     * Created by bindNoticeService. onDestroy unbinds it only when it is non-null, so destroying
     * the fragment without binding does no unbind call.
     */
    private ServiceConnection serviceConnection;

    /**
     * Tab index stored by selectTab before the ViewPager exists. setupViews passes it to
     * setCurrentItem, and it defaults to 0 (the good tab).
     */
    int currentTab;

    public NotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NotificationFragment.
     */
    public static NotificationFragment newInstance(String param1, String param2) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }

        // userId stays 0 when no login info is saved.
        loginInfo = PrefsHelper.getLoginInfo();
        if (null != loginInfo) {
            userId = loginInfo.getData().getUid();
        }

        String noticeJson = PrefsHelper.getNotificationData();
        if (null != noticeJson) {
            Gson gson = GsonProvider.getGson();
            // Converts the cached JSON into the same NoticeRichVOInfo shape that the fill methods
            // read through getData().
            noticeInfo = gson.fromJson(noticeJson, NoticeRichVOInfo.class);
        }
    }

    /**
     * Binds through the application context, not the activity, so the binding is not tied to the
     * activity. The unbind in onDestroy must use the same application context to match it.
     */
    public void bindNoticeService() {
        serviceConnection = new NotificationServiceConnection(this);
        Context context = GrassApplication.getAppContext();
        Intent intent = new Intent(context, NotificationService.class);
        // The service receives the user id saved in preferences as an intent extra.
        intent.putExtra(NotificationService.EXTRA_UID, PrefsHelper.getUid());
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }



    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_notification, null, false);

        titleView = (TextView) view.findViewById(R.id.txt_common_title);
        tabLayout = (TabLayout) view.findViewById(R.id.tags_tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.notification_tab_viewpager);

        titleView.setText(R.string.main_tab_notification);

        return view;
    }

    @Override
    protected void setupViews(Context context) {
        // Four titles in tab order. TabPagerAdapter.getCount returns the size of this list, so it
        // must stay the same length as tabViews.
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.notice_tab_good));
        tabTitles.add(getString(R.string.notice_tab_comment));
        tabTitles.add(getString(R.string.notice_tab_recomment));
        tabTitles.add(getString(R.string.notice_tab_fans));

        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(3)));

        List<View> tabViews = new ArrayList<View>();

        // Each page is inflated as a custom view class. The cast fails if the root element of a
        // layout is not that class.
        goodView = (NoticeGoodView) View.inflate(context, R.layout.notice_tab_good, null);
        commentView = (NoticeCommentView) View.inflate(context, R.layout.notice_tab_comment, null);
        reCommentView = (NoticeReCommentView) View.inflate(context, R.layout.notice_tab_recomment, null);
        reFansView = (NoticeReFansView) View.inflate(context, R.layout.notice_tab_fans, null);

        // Each page binds its child views before it is added to the pager or given any data.
        goodView.bindViews();
        commentView.bindViews();
        reCommentView.bindViews();
        reFansView.bindViews();

        tabViews.add(goodView);
        tabViews.add(commentView);
        tabViews.add(reCommentView);
        tabViews.add(reFansView);


        pagerAdapter = new TabPagerAdapter(tabViews);
        viewPager.setAdapter(pagerAdapter);
        // Applies any tab requested through selectTab before the view existed; without a request
        // this is 0.
        viewPager.setCurrentItem(currentTab);

        // After the link, tab labels come from the adapter's getPageTitle, which returns the same
        // tabTitles strings.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);

        // Without cached notice data the pages are left empty.
        if (null != noticeInfo) {
            loadNoticeData();
        }
    }

    /**
     * Fills all four pages from noticeInfo in tab order. It assumes noticeInfo and its getData()
     * are non-null.
     */
    final void loadNoticeData() {
        fillGoodList();
        fillCommentList();
        fillRecommendList();
        fillFansList();
    }

    private void fillFansList() {
        List<FansNoticeVO> fan_list = noticeInfo.getData().getFans_list();
        reFansView.showFans(fan_list);
    }

    private void fillRecommendList() {
        List<RecommendVO> recommend_list = noticeInfo.getData().getRecommend_list();
        // The recommend list goes to the third page (TAB_RECOMMEND), which uses the
        // NoticeReCommentView class.
        reCommentView.showRecomments(recommend_list);
    }

    private void fillCommentList() {
        List<CommentNoticeVO> comment_list = noticeInfo.getData().getComment_list();
        commentView.showComments(comment_list);
    }

    private void fillGoodList() {
        List<GoodNoticeVO> goodNoticeList = noticeInfo.getData().getGood_list();
        goodView.showGoods(goodNoticeList);

    }

    public void onFragmentInteraction(Uri uri) {
        if (uriListener != null) {
            uriListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        attached = false;
        // The callback is unregistered before the references are cleared. A RemoteException, for
        // example when the service process has died, is only printed, and the references are still
        // cleared.
        if (null != noticeService) {
            try {
                noticeService.unregisterCallback(noticeCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            noticeService = null;
            noticeCallback = null;
        }
        if (null != serviceConnection) {
            GrassApplication.getAppContext().unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    /**
     * Before setupViews has run, viewPager is null, so the index is only stored and applied when
     * the pager is built. Afterwards the page changes at once. For example, selectTab(TAB_FANS)
     * before the view exists sets currentTab to 3, and setupViews opens on the fans page.
     */
    public void selectTab(int tab) {
        if (null == viewPager) {
            currentTab = tab;
            return;
        }
        viewPager.setCurrentItem(tab);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        uriListener = null;
    }

    /**
     * Adapter over a fixed list of page views. Each page object is the view itself, which is why
     * isViewFromObject compares by identity. instantiateItem adds the view at the given position
     * to the container, and destroyItem removes it again.
     */
    public class TabPagerAdapter extends PagerAdapter {

        List<View> views;

        public TabPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles, not from views, so both lists must have the same
            // length; otherwise getting a page at the last index fails.
            return tabTitles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
