/*
 * Shows one shared inventory entry, chosen by the share_id extra: a header with image, title,
 * favoriting users, owner and tags sits above a list of treasures, with a bottom bar for like,
 * comment, recommend and favorite. onCreate requires the share id, binds views, builds the header
 * and list, then asks TreasureInventoryApi for the detail with an InventoryDetailCallback holding
 * this activity. bindDetail, updateLikeState and updateFavoriteState read detailInfo without a
 * null check, so they need it set first, while onFunctionClick and onShareTarget return early
 * until it is. Title-bar buttons open a one-item report popup and a share dialog, which Umeng
 * results close.
 */
package com.garlelia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;
import com.garlelia.android.adapter.TagAdapter;
import com.garlelia.android.adapter.TreasureAdapter;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.ShareDialogs;
import com.garlelia.android.util.ShareHelper;
import com.garlelia.android.util.TextFormatter;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.BottomFunctionLayout;
import com.garlelia.android.view.DecorationHost;
import com.garlelia.android.view.SelectionListLayout;
import com.garlelia.android.view.ShareViewLayout;
import com.garlelia.info.InventoryDetailVOInfo;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.netapi.TreasureInventoryApi;
import com.garlelia.vo.InventoryDetailVO;
import com.garlelia.vo.ShareUserVO;
import com.garlelia.vo.SimpleUserVO;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class TreasureDetailActivity extends BaseActivity implements View.OnClickListener, TagAdapter.TagClickCallback,
        BottomFunctionLayout.BottomActionListener, ShareViewLayout.ShareTargetListener,
        SelectionListLayout.OnItemClickListener, UMShareListener {

    private static final int MENU_REPORT = 9;
    private static final int MENU_SHARE = 10;

    private static final int DEFAULT_ACTION = 0;
    private static final int ACTION_LIKE = 2;
    private static final int ACTION_COMMENT = 3;
    private static final int ACTION_RECOMMEND = 4;
    private static final int ACTION_FAVORITE = 5;
    /**
     * Intent keys: the share id is required, and the current-user flag switches the header into
     * edit mode and is also passed to the adapter.
     */
    public static final String SHARE_ID_EXTRA = "share_id";
    public static final String IS_CURRENT_USER_EXTRA = "IS_CURRENT_USER";
    public static final int DEFAULT_SPAN = 3;


    @Bind(R.id.treasure_x_refresh_layout)
    XRefreshView xRefreshViewLayout;

    @Bind(R.id.treasure_list)
    RecyclerView treasureRecyclerView;

    @Bind(R.id.treasure_bottom_layout)
    BottomFunctionLayout bottomFunctionLayout;

    @Bind(R.id.img_common_back)
    ImageView img_common_back;

    @Bind(R.id.txt_common_title)
    TextView txt_common_title;

    @Bind(R.id.txt_right_image)
    ImageView txt_common_right;

    @Bind(R.id.txt_right_second_image)
    ImageView txt_right_second_image;


    private TreasureAdapter treasureAdapter;

    /**
     * Only read and cleared in this class; while a flag is set, finishRefresh and
     * finishRefreshWithData stop the matching indicator.
     */
    boolean isRefreshing = false;
    boolean isLoadingMore = false;
    String shareId;

    Handler handler = new TreasureDetailMessageHandler(this);

    /**
     * Static, so a later instance restores it into its pull layout; only the load-more branches
     * update it.
     */
    public static long lastRefreshTime;

    TagAdapter tagAdapter;
    RecyclerView tagRecyclerView;

    private ViewGroup userInfoLayout;
    private ViewGroup selfEditLayout;
    private ViewGroup selfAddLayout;
    private ViewGroup selfEditButtonLayout;
    private ImageView treasureIcon;
    private ImageView ownerIcon;
    private TextView treasureName;
    private TextView treasureSubtitle;
    private TextView commentersText;
    private TextView ownerName;
    private TextView updateTimeText;
    private View selfEditDivider;

    /**
     * Stays 0 until bindDetail runs, which keeps openOwnerProfile from opening a profile before
     * the detail arrives.
     */
    private long ownerUid;
    InventoryDetailVOInfo detailInfo;
    boolean isCurrentUser;
    /**
     * Kept so that reportShare and the share callbacks can dismiss what they opened.
     */
    private PopupWindow reportPopup;
    private Dialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareId = getIntent().getStringExtra(SHARE_ID_EXTRA);
        isCurrentUser = getIntent().getBooleanExtra(IS_CURRENT_USER_EXTRA, false);
        // Finishing before setContentView means no view is bound or touched for an intent without
        // a share id.
        if (shareId == null) {
            finish();
            return;
        }
        setContentView(R.layout.treasure_detail_layout);
        ButterKnife.bind(this);
        initViews();
        loadDetail();
    }

    private void setupRefresh() {
        xRefreshViewLayout.setPullRefreshEnable(true);
        xRefreshViewLayout.setPullLoadEnable(true);
        xRefreshViewLayout.restoreLastRefreshTime(lastRefreshTime);

        xRefreshViewLayout.setAutoRefresh(false);
        xRefreshViewLayout.setXRefreshViewListener(new TreasureRefreshListener(this));
        xRefreshViewLayout.setOnAbsListViewScrollListener(new TreasureScrollListener(this));
    }

    /**
     * The header is inflated without a parent and later handed to TreasureAdapter as its header
     * item; it must be built before the visibility switches in initViews, which use its fields.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.treasure_header_layout, null);

        tagRecyclerView = (RecyclerView) headerView.findViewById(R.id.tag_recyclerview);

        treasureIcon = (ImageView) headerView.findViewById(R.id.treasure_icon);
        treasureName = (TextView) headerView.findViewById(R.id.treasure_name);
        treasureSubtitle = (TextView) headerView.findViewById(R.id.treasure_subtitle);
        commentersText = (TextView) headerView.findViewById(R.id.treasure_users_comment);

        ownerIcon = (ImageView) headerView.findViewById(R.id.treasure_usericon);
        ownerName = (TextView) headerView.findViewById(R.id.treasure_username);
        updateTimeText = (TextView) headerView.findViewById(R.id.treasure_update_time);

        userInfoLayout = (ViewGroup) headerView.findViewById(R.id.user_info_layout);
        selfEditLayout = (ViewGroup) headerView.findViewById(R.id.self_edit_layout);
        selfAddLayout = (ViewGroup) headerView.findViewById(R.id.treasure_self_add);
        selfEditButtonLayout = (ViewGroup) headerView.findViewById(R.id.treasure_self_edit);
        selfEditDivider = headerView.findViewById(R.id.self_edit_divider);

        userInfoLayout.setOnClickListener(this);
        selfAddLayout.setOnClickListener(this);
        selfEditButtonLayout.setOnClickListener(this);

        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(this);
        // Tags scroll sideways in a single row.
        tagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(tagLayoutManager);

        tagAdapter = new TagAdapter();
        tagAdapter.setTagClickListener(this);
        tagRecyclerView.setAdapter(tagAdapter);

        return headerView;
    }

    private void initViews() {
        View headerView = createHeaderView();
        txt_common_title.setText(R.string.treasure_detail_title);
        txt_common_right.setVisibility(View.VISIBLE);
        txt_common_right.setImageResource(R.drawable.head_icon_more_black);
        txt_common_right.setOnClickListener(this);

        txt_right_second_image.setVisibility(View.VISIBLE);
        txt_right_second_image.setOnClickListener(this);

        img_common_back.setVisibility(View.VISIBLE);
        img_common_back.setOnClickListener(this);
        bottomFunctionLayout.setBottomActionListener(this);

        // Own entries show the edit button and hide the owner block; anyone else's entries hide
        // the edit layout and its divider.
        if (isCurrentUser) {
            selfEditButtonLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
        } else {
            selfEditDivider.setVisibility(View.GONE);
            selfEditLayout.setVisibility(View.GONE);
        }

        // The adapter, layout manager and divider decoration are set up only when no adapter
        // exists, so the decoration, which takes the adapter as its callback, is added once.
        if (treasureAdapter == null) {
            treasureAdapter = new TreasureAdapter(this, isCurrentUser);
            treasureAdapter.setHeaderView(headerView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            treasureRecyclerView.setLayoutManager(layoutManager);
            treasureRecyclerView.setAdapter(treasureAdapter);
            DecorationHost decor = new DecorationHost.DividerBuilder(this)
                    .setAdapterCallback(treasureAdapter)
                    .build();
            treasureRecyclerView.addItemDecoration(decor);

        }

        setupRefresh();
    }

    final void loadDetail() {
        // Each call issues a fresh request with a new callback holding this activity.
        TreasureInventoryApi.getInventory(shareId, new InventoryDetailCallback(this));
    }

    /**
     * Assumes that detailInfo, its data and its user are non-null. Stores the owner uid for
     * openOwnerProfile, shows the post time relative to now, and replaces the adapter's treasures
     * with the list from the detail.
     */
    private void bindDetail() {
        InventoryDetailVO detail = detailInfo.getData();

        ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), detail.getImage(),
                R.drawable.default_img_small,R.drawable.default_img_small,
                treasureIcon);
        treasureName.setText(detail.getTitle());
        treasureSubtitle.setText(detail.getContent());
        showCommenters(detail);

        ShareUserVO ownerInfo = detail.getUser();
        ownerUid = ownerInfo.getUid();

        ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), ownerInfo.getAvatar(),
                R.drawable.default_portrait, R.drawable.default_portrait,
                ownerIcon);

        ownerName.setText(ownerInfo.getNickname());
        updateTimeText.setText(TimeFormatter.formatRelativeTime(System.currentTimeMillis(), detail.getPosttime()));

        treasureAdapter.setTreasures(detail.getTreasure_list());
        showTags(detail);
    }

    /**
     * Joins at most three nicknames with 、. When good_count exceeds three it appends ..., 等, the
     * count and 人收藏; otherwise it appends only 收藏. Example: users A, B, C, D with count 5 give
     * A、B、C...等5人收藏, while A, B with count 2 give A、B收藏. The suffix follows good_count, not the
     * list size.
     */
    private void showCommenters(InventoryDetailVO detail) {
        List<SimpleUserVO> goodUserList = detail.getGood_user_list();
        int goodCount = detail.getGood_count();

        if (goodUserList == null || goodUserList.isEmpty()) {
            commentersText.setVisibility(View.GONE);
        } else {
            commentersText.setVisibility(View.VISIBLE);

            String comments = "";
            int maxCommenters = 3;

            for (int i = 0; i < goodUserList.size() && i < maxCommenters; i++) {
                if (i != 0) {
                    comments += "、";
                }
                comments += goodUserList.get(i).getNickname();
            }

            if (goodCount > maxCommenters) {
                commentersText.setText(comments + "..." + "等" + goodCount + "人收藏");
            } else {
                commentersText.setText(comments + "收藏");
            }
        }
    }

    private void showTags(InventoryDetailVO detail) {
        List<String> tags = detail.getTag_list();
        // A null or empty tag list hides the strip instead of showing an empty row.
        if (tags == null || tags.isEmpty()) {
            tagRecyclerView.setVisibility(View.GONE);
        } else {
            tagRecyclerView.setVisibility(View.VISIBLE);
            tagAdapter.setTags(tags);
        }
    }

    @Override
    public void onFunctionClick(int action) {
        // Taps before the detail has loaded are ignored.
        InventoryDetailVO detail = detailInfo == null ? null : detailInfo.getData();
        if (detail == null) {
            return;
        }
        switch (action) {
            case BottomFunctionLayout.ITEM_GOOD:
                // The current like flag picks add or delete; neither the flag nor the bar is
                // changed here.
                toggleLike(detail.getShare_id(), detail.isGood());
                break;
            case BottomFunctionLayout.ITEM_COMMENT:
                openComments(detail);
                break;
            case BottomFunctionLayout.ITEM_RECOMMEND:
                // Recommend passes the image, share id and content to RecommendActivity;
                // openComments sends the same three plus the comments.
                Bundle bundle = new Bundle();
                bundle.putString("pictureUrl", detail.getImage());
                bundle.putString(SHARE_ID_EXTRA, detail.getShare_id());
                bundle.putString("content", detail.getContent());

                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(this, RecommendActivity.class);
                startActivity(intent);
                break;
            case BottomFunctionLayout.ITEM_COLLECT:
                toggleFavorite(detail.getShare_id(), detail.isFavorited());
                break;
        }
    }

    @Override
    public void onTagClick(int position, String tag) {
        Intent intent = new Intent(TreasureDetailActivity.this, TagsTestActivity.class);
        intent.putExtra("tip_name",tag);
        startActivity(intent);
    }

    /**
     * Back finishes, the right image opens the report popup, the second image opens the share
     * dialog, and the header's owner block opens the owner's profile.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.txt_right_image:
                showReportMenu();
                break;
            case R.id.txt_right_second_image:
                showShareDialog();
                break;
            case R.id.user_info_layout:
                openOwnerProfile();
                break;

        }
    }

    private void showReportMenu() {
        List<String> menus = new ArrayList<>();
        // This is the only entry, so position 0 in onItemClick means report.
        menus.add("举报");
        // The popup is anchored to the more button and reports its clicks to onItemClick on this
        // activity.
        reportPopup = ShareDialogs.showSharePopup(this,txt_common_right , menus,this);
    }

    private void showShareDialog() {
        shareDialog = ShareDialogs.showShareDialog(this,this, true);
    }
    private void dismissShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    private void openOwnerProfile() {
        if (ownerUid > 0) {
            Intent intent = new Intent(this, PersonalInfoActivity.class);
            intent.putExtra("UID", ownerUid);
            startActivity(intent);
        }
    }

    /**
     * Mirrors the loaded isGood flag onto the bottom bar; detailInfo must already be set.
     */
    final void updateLikeState() {
        if (detailInfo.getData().isGood()) {
            bottomFunctionLayout.setGood(true);
        } else {
            bottomFunctionLayout.setGood(false);
        }
    }

    /**
     * Same as updateLikeState, for the favorited flag.
     */
    final void updateFavoriteState() {
        if (detailInfo.getData().isFavorited()) {
            bottomFunctionLayout.setFavorited(true);
        } else {
            bottomFunctionLayout.setFavorited(false);
        }
    }

    private void openComments(InventoryDetailVO detail) {
        Bundle bundle = new Bundle();

        bundle.putString("pictureUrl", detail.getImage());
        bundle.putString(SHARE_ID_EXTRA, detail.getShare_id());
        bundle.putString("content", detail.getContent());
        // The comment list travels as a Gson JSON string under commend_list, so the receiver has
        // to parse it back.
        String commendList = GsonProvider.getGson().toJson(detail.getComment_list());
        bundle.putString("commend_list", commendList);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, CommendActivity.class);
        startActivity(intent);
    }

    /**
     * Stops whichever pull indicator is active, then rebinds the whole header and list from
     * detailInfo; finishRefresh does the same without rebinding.
     */
    final void finishRefreshWithData() {
        if (isLoadingMore) {
            xRefreshViewLayout.stopLoadMore();
            isLoadingMore = false;
            lastRefreshTime = xRefreshViewLayout.getLastRefreshTime();
        }
        if (isRefreshing) {
            xRefreshViewLayout.stopRefresh();
            isRefreshing = false;
        }

        bindDetail();
    }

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

    private void toggleLike(String shareId, boolean isLiked) {
        if (!isLiked) {
            CommentGoodApi.addGood(shareId, new TreasureGoodAddCallback(this));
        } else {
            CommentGoodApi.deleteGood(shareId, new TreasureGoodRemoveCallback(this));
        }
    }
    /**
     * As in toggleLike, the current flag picks the call and the local state is left as it is.
     */
    private void toggleFavorite(String shareId, boolean isFavorited) {
        if (!isFavorited) {
            ShareApi.addFavorite(shareId,new FavoriteAddCallback(this));
        } else {
            ShareApi.removeFavorite(shareId, new FavoriteRemoveCallback(this));
        }
    }

    @Override
    public void onItemClick(int position) {

        switch (position) {
            case 0:
                reportShare();
                break;
        }
    }

    /**
     * Uses the share id from the intent, so a report works before the detail has loaded; the popup
     * is closed after the check screen is started.
     */
    private void reportShare() {
        Intent intent = new Intent(this,CheckActivity.class);
        intent.putExtra(SHARE_ID_EXTRA,shareId);
        startActivity(intent);
        dismissReportPopup();
    }

    private void dismissReportPopup() {
        if (reportPopup != null && reportPopup.isShowing()) {
            reportPopup.dismiss();
        }
    }

    @Override
    public void onShareTarget(int target) {
        // Sharing needs the loaded detail; without it the tap does nothing.
        if (detailInfo == null || detailInfo.getData() == null) {
            return;
        }
        String webPageUrl = TextFormatter.buildThumbnailUrl(detailInfo.getData().getShare_id());
        // target 6 copies the link instead of sharing it
        if (target == 6) {
            ClipboardHelper.copyToClipboard(this,webPageUrl);
            ToastHelper.showCustomToast(getString(R.string.share_copy_link_success));
        } else {
            String text = detailInfo.getData().getContent();
            // Target 1 goes through shareWebPageSwapped and every other target through
            // shareWebPage, both with this activity as the result listener.
            if (target == 1) {
                ShareHelper.shareWebPageSwapped(this,target,webPageUrl,detailInfo.getData().getTitle(),text,this);
            } else {
                ShareHelper.shareWebPage(this,target,webPageUrl,detailInfo.getData().getTitle(),text,this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the share SDK can complete shares that went
        // through other apps.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        dismissShareDialog();

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        dismissShareDialog();
        ToastHelper.showCustomToast(getString(R.string.share_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        //no-op
    }
}
