/*
 * Hosts five tab fragments in one container and switches between them by hiding the current one
 * and showing the chosen one, adding it first if needed. Tab changes come from the bottom layout's
 * callbacks and from notification intents through onNewIntent. Both routes end in switchTab, which
 * is the only method that updates currentTab. switchTab also sends users who aren't logged in to
 * LoginActivity for any tab but home. Two broadcast paths trigger content refreshes: the shared
 * BrodcastReceiverManager listener and a receiver registered here for friend refreshes, and
 * onDestroy releases both.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.controller.AppManager;
import com.garlelia.android.controller.BrodcastReceiverManager;
import com.garlelia.android.fragment.BaseFragment;
import com.garlelia.android.fragment.DiscoverFragment;
import com.garlelia.android.fragment.FriendFragment;
import com.garlelia.android.fragment.HomeFragment;
import com.garlelia.android.fragment.MineFragment;
import com.garlelia.android.fragment.NotificationFragment;
import com.garlelia.android.fragment.RecommendFragment;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.view.MainBottomLayout;
import com.umeng.socialize.UMShareAPI;

public class MainActivity extends BaseActivity
        implements BrodcastReceiverManager.OnActionListener,
        BaseFragment.OnFragmentInteractionListener,
        MainBottomLayout.TabSelectionListener {

    /**
     * Intent extra holding the tab number to open; when it is missing or -1, onNewIntent leaves
     * the tab alone.
     */
    public final static String NOTIFICATION_CLICK_EXTRA = "NOTIFICATION_CLICK";
    public final static String NOTIFICATION_TAB_INDEX_EXTRA = "NOTIFICATION_TAB_INDEX";

    /**
     * Indexed by tab number, so the order set in initFragments must match the tab numbers the
     * bottom layout reports.
     */
    private Fragment[] fragments;
    private HomeFragment homeFragment;
    private DiscoverFragment discoverFragment;
    private FriendFragment friendFragment;
    private NotificationFragment notificationFragment;
    private MineFragment mineFragment;
    private FragmentTransaction fragmentTransaction;

    @Bind(R.id.bottom_layout)
    MainBottomLayout bottom_layout;
    @Bind(R.id.unread_friend_number)
    TextView unread_friend_number;
    @Bind(R.id.unread_notice_number)
    TextView unread_notice_number;

    /**
     * Index into fragments of the tab on screen; it starts at home, which initFragments adds and
     * shows.
     */
    private int currentTab = 0;

    private MainBroadCast receiver;
    private String nickname = "我";

    @Override
    public void onBackPressed() {
        AppManager.getInstance().exit(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        // With a logged-in user, this finishes every non-null activity held in the inherited
        // activityStack.
        if (PrefsHelper.getUid() > 0) {
            for (Activity activity : activityStack) {
                if (null != activity) {
                    activity.finish();
                }
            }
        }

        ButterKnife.bind(this);

        // initFragments creates the fragments and commits the home tab before it reads the
        // nickname, so a failure reading login info is only printed and notificationFragment
        // already exists for the call below.
        try {
            initFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initBottomLayout();

        notificationFragment.bindNoticeService();

        BrodcastReceiverManager.getInstance(this).addListener(this);
        AppManager.getInstance().addActivity(this);

        registerRefreshReceiver();
    }

    /**
     * The receiver is kept in a field so onDestroy can unregister it.
     */
    private void registerRefreshReceiver() {
        receiver = new MainBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_MAIN_REFRESH_FRIEND");
        registerReceiver(receiver, filter);
    }

    private void initFragments() throws Exception {
        bottom_layout.clearSelection();//设置所有tab为默认的'未选中'
        bottom_layout.setOnTabSelectedListener(this);

        homeFragment = new HomeFragment();

        discoverFragment = new DiscoverFragment();

        friendFragment = new FriendFragment();

        notificationFragment = new NotificationFragment();


        mineFragment = new MineFragment();

        // Position here is the tab number: 0 home, 1 discover, 2 friend, 3 notification, 4 mine.
        fragments = new Fragment[]{
                homeFragment,
                discoverFragment,
                friendFragment,
                notificationFragment,
                mineFragment
        };

        FragmentManager fm = getSupportFragmentManager();
        //显示第一个表签内容homeFragment
        fragmentTransaction = fm.beginTransaction();
        // Only home is added now; switchTab adds each other tab the first time it is shown.
        fragmentTransaction.add(R.id.fragment_content, homeFragment);
        fragmentTransaction.show(homeFragment).commit();

        nickname = PrefsHelper.getLoginInfo().getData().getNickname();
    }

    /**
     * Replaces whatever is in layout_main with a new RecommendFragment, outside the tab container
     * and with no back-stack entry, so currentTab does not track it.
     */
    public void showRecommendFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new RecommendFragment();
        ft.replace(R.id.layout_main, fragment);
        ft.commit();
    }

    private void initBottomLayout() {
        bottom_layout.selectHome();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The extras default to false and -1, so an intent without them changes nothing. For
        // example, NOTIFICATION_CLICK=3 with NOTIFICATION_TAB_INDEX=1 opens the notification tab
        // and then its sub-tab 1.
        if (intent != null) {
            // 更新首页内容
            if (intent.getBooleanExtra("needUpdateHomepageLastest", false)) {
                homeFragment.reset();
            }

            int tab = intent.getIntExtra(NOTIFICATION_CLICK_EXTRA, -1);
            int tabIndex = intent.getIntExtra(NOTIFICATION_TAB_INDEX_EXTRA, -1);

            if (tab > -1) {
                selectTab(tab, tabIndex);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A logged-in user's back press sends the task to the background instead of closing it;
        // otherwise the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && PrefsHelper.getUid() > 0) {
            moveTaskToBack(true);

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * title is set only for tabs 0 to 4 and stays null for any other value. tabIndex goes to
     * notificationFragment whenever it is non-negative, whatever tab was asked for, even when
     * switchTab sent the user to log in.
     */
    private void selectTab(int tab, int tabIndex) {
        String title = null;

        switch (tab) {
            case 0:
                title = "种草";
                break;
            case 1:
                title = "发现";
                break;
            case 2:
                title = "朋友";
                break;
            case 3:
                title = "通知";
                break;
            case 4:
                title = "我";
                break;
        }

        bottom_layout.setButtonSelected(tab);

        switchTab(tab, title);

        if (tabIndex > -1) {
            notificationFragment.selectTab(tabIndex);
        }
    }


    @Override
    protected void onDestroy() {
        if (null != receiver) {
            unregisterReceiver(receiver);
        }
        BrodcastReceiverManager.getInstance(this).removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to UMShareAPI so share flows started from this activity get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onAction(Intent intent) {
        String action = intent.getAction();

        // Only ACTION_PUBLISH_CONTENT is handled, and it reloads home; other actions are ignored.
        if (action.equals("ACTION_PUBLISH_CONTENT")) {
            homeFragment.reset();
        }
    }



    @Override
    public void onTabSelected(int tab) {
        switchTab(tab, "");
    }

    @Override
    public void onTabSelectedAgain(int tab) {
        switch (tab) {
            case 0:
                homeFragment.scrollToTop();
                break;
        }
    }

    /**
     * Example: logged in, currentTab 0, tab 3 hides home, adds the notification fragment on its
     * first visit, shows it, commits and sets currentTab to 3. Logged out, tab 3 opens
     * LoginActivity and currentTab stays 0. Choosing the same tab again resets home for 0, resets
     * discover for 1, refreshes friends for 2, and does nothing for 3 or 4. tab must lie in 0 to 4
     * because it indexes fragments.
     */
    private void switchTab(final int tab, String title) {
        // 未登录时只能查看首页
        if (tab != 0 && PrefsHelper.getUid() <= 0) {
            LoginActivity.launch(this);
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (currentTab != tab) {
                ft.hide(fragments[currentTab]);
                if (!fragments[tab].isAdded())
                    ft.add(R.id.fragment_content, fragments[tab]);
                ft.show(fragments[tab]).commit();
            } else if (tab == 0) {
                // reset homepage
                homeFragment.reset();
            } else if (tab == 1) {
                discoverFragment.resetToTop();
            } else if (tab == 2) {
                friendFragment.refreshAll();
            }

            currentTab = tab;
        }

    }

    public class MainBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_MAIN_REFRESH_FRIEND")) {
                friendFragment.reloadIfLoaded();
            }
        }

    }


}
