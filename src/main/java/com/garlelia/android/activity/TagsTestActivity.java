/*
 * Shows one topic, named by the "tip_name" extra, as three tabs (rich shares, newest shares,
 * masters) in a ViewPager, under a header with counts, an image and a follow button. onCreate
 * builds the views and then requests page 0 of all three tabs through TagApi, each with a callback
 * holding this activity. Each tab owns a page index, a backing list and an adapter, and the
 * refresh methods push each list into its adapter. The follow button sends either the add or the
 * delete collect request, chosen by the following flag.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.adapter.ShareCollectionAdapter;
import com.garlelia.android.adapter.TipsMasterAdapter;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.RecyclerViewPage;
import com.garlelia.info.TagShareRichVOInfo;
import com.garlelia.info.TagUserRichVOInfo;
import com.garlelia.netapi.TagApi;
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.SimpleUserVO;
import com.garlelia.vo.TagVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题页：精华、最新分享与大咖三个标签页，可关注/取消关注话题
 */
public class TagsTestActivity extends BaseActivity {

    /**
     * Items per request; a page number times this gives the offset sent to TagApi.
     */
    static final int PAGE_SIZE = 10;

    /**
     * Tab ids passed to finishLoading; they match the order the pages are added to the ViewPager
     * in initViews.
     */
    static final int TAB_RICH = 0;
    static final int TAB_NEW = 1;
    static final int TAB_MASTER = 2;

    ImageView img_common_back;
    TextView txt_common_title;
    ImageView img_tag;
    TextView tv_share_count;
    TextView tv_user_count;
    Button btn_follow;
    TabLayout tabLayout;
    ViewPager viewPager;

    Handler handler = new TagsTestMessageHandler(this);

    String tipName;
    /**
     * Whether the user follows this topic; it starts false, is copied from the tag in
     * refreshTagHeader and picks the follow button text.
     */
    boolean following;

    /**
     * Response objects for the three tabs; refreshTagHeader and updateFollowUsers read the topic
     * header only from tagShareInfo.
     */
    TagShareRichVOInfo tagShareInfo;
    TagShareRichVOInfo newShareInfo;
    TagUserRichVOInfo tagUserInfo;

    RecyclerViewPage richPage;
    RecyclerViewPage newPage;
    RecyclerViewPage masterPage;

    /**
     * Current page per tab, starting at 0; finishLoading lowers them after a failure but never
     * below 0.
     */
    int richPageIndex = 0;
    int newPageIndex = 0;
    int masterPageIndex = 0;

    List<ShareVO> richShares = new ArrayList<>();
    List<ShareVO> newShares = new ArrayList<>();
    List<SimpleUserVO> masterUsers = new ArrayList<>();

    ShareCollectionAdapter richAdapter;
    ShareCollectionAdapter newAdapter;
    TipsMasterAdapter masterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tags_test);
        // Read before initViews and the loads, which use it for the title and for every TagApi
        // query.
        tipName = getIntent().getStringExtra("tip_name");
        initViews();

        loadRichPage(richPageIndex);
        loadNewPage(newPageIndex);
        loadMasterPage(masterPageIndex);
    }

    private void initViews() {
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        img_tag = (ImageView) findViewById(R.id.img_tag);
        tv_share_count = (TextView) findViewById(R.id.tv_share_count);
        tv_user_count = (TextView) findViewById(R.id.tv_user_count);
        btn_follow = (Button) findViewById(R.id.btn_follow);
        tabLayout = (TabLayout) findViewById(R.id.tags_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tags_view_pager);

        txt_common_title.setText(tipName);
        img_common_back.setOnClickListener(new TagsTestBackClickListener(this));
        btn_follow.setOnClickListener(new TagsTestFollowClickListener(this));
        // No data has arrived yet, so following is still false and the button shows the follow
        // text.
        updateFollowButton();

        richAdapter = new ShareCollectionAdapter();
        richAdapter.setShareClickListener(new TagsTestShareClickListener(this));
        richPage = createPage(richAdapter);
        richPage.setOnPageListener(new ShareTabLoadMoreListener(this));

        newAdapter = new ShareCollectionAdapter();
        newAdapter.setShareClickListener(new TagsTestShareClickListener(this));
        newPage = createPage(newAdapter);
        newPage.setOnPageListener(new NewTabLoadMoreListener(this));

        masterAdapter = new TipsMasterAdapter();
        masterAdapter.setItemClickListener(new TagsTestMasterClickListener(this));
        masterPage = createPage(masterAdapter);
        masterPage.setOnPageListener(new UserTabLoadMoreListener(this));

        // Pages and titles are added in the same order, so pager position i matches TAB_* value i
        // and title i.
        List<View> pages = new ArrayList<>();
        pages.add(richPage);
        pages.add(newPage);
        pages.add(masterPage);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.tag_tab_rich));
        titles.add(getString(R.string.tag_tab_new));
        titles.add(getString(R.string.tag_tab_master));

        viewPager.setAdapter(new TagsTestPagerAdapter(pages, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    private RecyclerViewPage createPage(android.support.v7.widget.RecyclerView.Adapter adapter) {
        RecyclerViewPage page = new RecyclerViewPage(this);
        page.setLayoutManager(new LinearLayoutManager(this));
        page.setAdapter(adapter);
        return page;
    }

    /**
     * Marks the rich tab as loading, then asks for PAGE_SIZE items from page * PAGE_SIZE; page 2
     * requests offset 20, limit 10.
     */
    void loadRichPage(int page) {
        richPage.startLoading();
        TagApi.listRichShares(tipName, page * PAGE_SIZE, PAGE_SIZE, new TagRichShareCallback(this));
    }

    void loadNewPage(int page) {
        newPage.startLoading();
        TagApi.listNewShares(tipName, page * PAGE_SIZE, PAGE_SIZE, new TagNewShareCallback(this));
    }

    void loadMasterPage(int page) {
        masterPage.startLoading();
        TagApi.listMasters(tipName, page * PAGE_SIZE, PAGE_SIZE, new TagUserCallback(this));
    }

    /**
     * 一个标签页加载结束；失败时退回页码，便于再次加载
     */
    void finishLoading(int tab, boolean ok) {
        // Success leaves the index as it is; only a failure rolls back and shows the no-network
        // toast.
        if (ok) {
            return;
        }
        // Example: richPageIndex 3 after a failed rich load becomes 2; at 0 it stays 0. An unknown
        // tab id changes no index.
        switch (tab) {
            case TAB_RICH:
                if (richPageIndex > 0) richPageIndex--;
                break;
            case TAB_NEW:
                if (newPageIndex > 0) newPageIndex--;
                break;
            case TAB_MASTER:
                if (masterPageIndex > 0) masterPageIndex--;
                break;
        }
        ToastHelper.showCustomToast(getString(R.string.friend_no_net));
    }

    /**
     * 登记分享，使详情页的改动（赞、评论）能同步回来
     */
    void cacheShares(List<ShareVO> shares) {
        for (ShareVO share : shares) {
            DataManager.getInstance().updateShare(share, DataManager.ACTION_ADD);
        }
    }

    /**
     * 刷新话题头部与精华列表
     */
    void refreshTagHeader() {
        // Precondition: tagShareInfo and its data must be non-null here, since neither is checked
        // before getTag.
        TagVO tag = tagShareInfo.getData().getTag();
        // A null tag leaves the header and follow state unchanged, but the rich list below is
        // still refreshed.
        if (tag != null) {
            following = tag.isCollect();
            tv_share_count.setText(getString(R.string.tag_share_count, tag.getShare_count()));
            tv_user_count.setText(getString(R.string.tag_user_count, tag.getUser_count()));
            ImageLoader.getInstance().displayUrl(this, tag.getImage(), R.drawable.default_img_small120,
                    R.drawable.default_img_small120, img_tag);
            updateFollowButton();
        }
        richAdapter.setShares(richShares);
    }

    void refreshNewList() {
        newAdapter.setShares(newShares);
    }

    void refreshMasterList() {
        masterAdapter.setUsers(masterUsers);
    }

    void updateFollowButton() {
        btn_follow.setText(following ? R.string.tag_followed : R.string.tag_follow);
    }

    /**
     * 关注/取消关注话题后，更新话题的关注人数
     */
    void updateFollowUsers(boolean add) {
        // Returns early while the header tag is absent, so nothing changes until a rich response
        // with its tag is present.
        if (tagShareInfo == null || tagShareInfo.getData() == null || tagShareInfo.getData().getTag() == null) {
            return;
        }
        TagVO tag = tagShareInfo.getData().getTag();
        tag.setCollect(add);
        // The count moves by one and is clamped at 0: 5 becomes 6 on follow; 0 on unfollow gives
        // -1, stored as 0.
        int count = tag.getUser_count() + (add ? 1 : -1);
        tag.setUser_count(count < 0 ? 0 : count);
        tv_user_count.setText(getString(R.string.tag_user_count, tag.getUser_count()));
    }

    void onFollowClick() {
        // following picks the call: true sends deleteCollectTag, false sends addCollectTag, each
        // with a callback holding this activity.
        if (following) {
            TagApi.deleteCollectTag(tipName, new DeleteFollowCallback(this));
        } else {
            TagApi.addCollectTag(tipName, new AddFollowCallback(this));
        }
    }

    void onBackClick() {
        finish();
    }
}
