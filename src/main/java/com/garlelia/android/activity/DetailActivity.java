/*
 * Shows one share post on a single screen. A RecyclerView holds a header (author, time, tags), the
 * pictures, a middle section (text, liking users, comment count) and the comments, with an action
 * bar at the bottom. onCreate takes the share handed over through DataManager and registers for
 * its changes. If the share is a recommend, it swaps in the inner share, binds it and requests the
 * first page of comments. Likes, favorites, deletes and comment loads go to network APIs with
 * callback objects that hold this activity, and those callbacks can reach the package-private
 * update methods. The `comments` list is shared by showComments, refresh merging, comment deletion
 * and the comment editor.
 */
package com.garlelia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;
import com.garlelia.android.adapter.DetailAdapter;
import com.garlelia.android.adapter.ListDialogAdapter;
import com.garlelia.android.adapter.TagAdapter;
import com.garlelia.android.api.FollowApi;
import com.garlelia.android.controller.LoginCheckClickListener;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.data.ShareEntry;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.ShareDialogs;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ShareHelper;
import com.garlelia.android.util.TextFormatter;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.BottomFunctionLayout;
import com.garlelia.android.view.IconLinearLayout;
import com.garlelia.android.view.ListDialog;
import com.garlelia.android.view.SelectionListLayout;
import com.garlelia.android.view.ShareViewLayout;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.paging.CommentVOPagingInfo;
import com.garlelia.model.Picture;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.vo.CommentVO;
import com.garlelia.vo.LoginVO;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareUserVO;
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.SimpleUserVO;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DetailActivity extends BaseActivity implements View.OnClickListener, ListDialogAdapter.OnItemClickListener
        , TagAdapter.TagClickCallback, DetailAdapter.CommentClickListener, DetailAdapter.CommentLongClickListener,
        DetailAdapter.ImageClickListener, ShareEntry.ShareDataListener, BottomFunctionLayout.BottomActionListener, ShareViewLayout.ShareTargetListener, SelectionListLayout.OnItemClickListener, UMShareListener {

    /**
     * Assigned by the generated view binder during ButterKnife.bind in onCreate, so none of these
     * fields can be used before that call.
     */
    @Bind(R.id.detail_list_view)
    RecyclerView detailRecyclerView;

    @Bind(R.id.detail_bottom_layout)
    BottomFunctionLayout bottomFunctionLayout;

    @Bind(R.id.img_common_back)
    ImageView img_common_back;
    @Bind(R.id.txt_right_image)
    ImageView txt_common_right;
    @Bind(R.id.txt_right_second_image)
    ImageView txt_right_second_image;
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;

    @Bind(R.id.detail_x_refresh_layout)
    XRefreshView xRefreshViewLayout;

    // 底部功能的行动标志
    private static final int ACTION_NONE = 0x00;
    private static final int ACTION_GOOD = 0x01;
    private static final int ACTION_COMMENT = 0x02;
    private static final int ACTION_SHARE = 0x03;
    private static final int ACTION_FAVORITE = 0x04;
    private static final int ACTION_DELETE = 0x05;

    // 请求的标志
    private static final int REQUEST_ACTION = 9;
    private static final int REQUEST_REPORT = 10;
    private static final int REQUEST_DELETE = 11;
    private static final int REQUEST_LIST = 12;

    // 数据页大小
    private static final int PAGE_SIZE = 20;

    /**
     * Static, so the value outlives any one instance. setupRefresh restores it into the refresh
     * view, and it is updated only after a load-more finishes.
     */
    public static long lastRefreshTime = 0L;

    // 视图
    private ImageView headImageView;
    private TextView nicknameView;
    private TextView timeView;
    private TextView typeView;
    private ImageView pictureView;

    private TextView contentView;
    private TextView commentNumView;

    /**
     * After onCreate this is the inner share when the screen was opened with a recommend, so every
     * later API call uses the inner share's id.
     */
    ShareVO share;

    private DetailAdapter mainAdapter;
    private TagAdapter tagAdapter;

    // 对话框和弹出窗
    private Dialog shareDialog;
    private PopupWindow popupWindow;
    private ListDialog listDialog;

    // 登录信息
    private LoginVOInfo loginInfo;
    /**
     * True only when a user is logged in and their uid equals the share's uid. It chooses between
     * the delete and report menu items.
     */
    private boolean isOwner;

    // 正中间显示点赞的用户
    View usersIconLayout;
    IconLinearLayout goodIconLayout;
    RecyclerView tagRecyclerView;

    // 中部的评论数量
    LinearLayout commentNumLayout;
    LinearLayout noCommentLayout;
    TextView moreNumsView;
    /**
     * Non-null only when the handed-over share was a recommend. It then keys listener removal and
     * comment updates in DataManager, so they target the same object that was registered.
     */
    private RecommendVO recommend;

    /**
     * Not assigned in this class, yet onRefreshSuccess and removeCommentLocal dereference it, so
     * it must be set before either runs.
     */
    CommentVOPagingInfo commentPagingInfo;

    View headerView;
    View middleView;

    boolean isLoadingMore = false;
    boolean isRefreshing = false;
    int unusedCount;
    /**
     * Zero-based page number. loadComments turns it into an offset of page * 10, and
     * onRefreshSuccess treats any value above 0 as a load-more.
     */
    int pageIndex = 0;
    /**
     * The same list instance is given to the adapter every time. showComments appends to it, so
     * callers clear it first when they mean to replace what is shown.
     */
    List<CommentVO> comments = new ArrayList<>();
    /**
     * Set by a long click on a comment and read later by deleteComment once the dialog item is
     * chosen.
     */
    CommentVO selectedComment;

    /**
     * Passed to FollowApi.follow, which reports the follow result through it.
     */
    Handler handler = new DetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share arrives through DataManager rather than the intent. A null share means there
        // is nothing to show, so the activity finishes before any layout is set.
        share = DataManager.getInstance().getCurrentShare();
        if (share == null) {
            finish();
            return;
        }

        // Cleared right after reading, so the hand-over slot is empty for the next detail screen.
        DataManager.getInstance().clearCurrentShare();
        loginInfo = PrefsHelper.getLoginInfo();
        // loginInfo is null when nobody is logged in, which leaves isOwner false.
        if (loginInfo != null && loginInfo.getData().getUid() == share.getUid()) {
            isOwner = true;
        }

        setContentView(R.layout.detail_main);
        ButterKnife.bind(this);
        setupTitleBar();
        setupBottom();
        setupRefresh();

        ShareVO refreshShare = share;
        // Registers on the object as handed over, before any recommend is unwrapped; onDestroy
        // picks recommend over share so it removes the listener from this same object.
        DataManager.getInstance().addShareListener(refreshShare, this);

        // Both checks are needed before the cast. A share typed "recommend" that is a RecommendVO
        // is replaced by recommend.getShare() both here and in the share field.
        if (refreshShare.getType().equals("recommend") && refreshShare instanceof RecommendVO) {
            recommend = (RecommendVO) refreshShare;
            refreshShare = recommend.getShare();
            share = refreshShare;
        }
        // 界面数据显示
        bindShare(refreshShare);
        // pageIndex is still 0, so this requests offset 0 with 10 items.
        loadComments(pageIndex);
    }

    private void setupTitleBar() {
        txt_common_title.setText(R.string.detail);
        img_common_back.setOnClickListener(this);

        // Both right-hand icons are made visible and routed to onClick, which tells them apart by
        // view id.
        txt_common_right.setVisibility(View.VISIBLE);
        txt_common_right.setImageResource(R.drawable.head_icon_more_black);
        txt_common_right.setOnClickListener(this);

        txt_right_second_image.setVisibility(View.VISIBLE);
        txt_right_second_image.setOnClickListener(this);
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.detail_header_layout, null);
        tagRecyclerView = (RecyclerView) headerView.findViewById(R.id.tag_recyclerview);
        headImageView = (ImageView) headerView.findViewById(R.id.detail_img_head);
        nicknameView = (TextView) headerView.findViewById(R.id.detail_tv_nickname);
        timeView = (TextView) headerView.findViewById(R.id.detail_tv_time);
        typeView = (TextView) headerView.findViewById(R.id.detail_tv_type);
        return headerView;
    }

    private View createMiddleView() {
        View middleView = LayoutInflater.from(this).inflate(R.layout.detail_middle_layout, null);
        contentView = (TextView) middleView.findViewById(R.id.detail_tv_text_content);
        commentNumView = (TextView) middleView.findViewById(R.id.detail_comment_num);
        usersIconLayout = middleView.findViewById(R.id.detail_users_icon_layout);
        goodIconLayout = (IconLinearLayout) middleView.findViewById(R.id.detail_users_good_icon_layout);
        moreNumsView = (TextView) middleView.findViewById(R.id.detail_users_more_nums);
        commentNumLayout = (LinearLayout) middleView.findViewById(R.id.detail_comment_num_layout);
        noCommentLayout = (LinearLayout) middleView.findViewById(R.id.detail_no_comment_layout);
        usersIconLayout.setOnClickListener(this);
        return middleView;
    }

    private void bindShare(ShareVO share) {

        // Header, middle view and adapter are built only on the first call. Later calls rebind
        // data into the same views, and the inflated child views must exist before the field reads
        // below.
        if (mainAdapter == null) {
            headerView = createHeaderView();
            middleView = createMiddleView();
            mainAdapter = new DetailAdapter();
            mainAdapter.setHeaderView(headerView);
            mainAdapter.setCommentClickListener(this);
            mainAdapter.setImageClickListener(this);
            mainAdapter.setCommentLongClickListener(this);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            detailRecyclerView.setLayoutManager(llm);
            detailRecyclerView.setAdapter(mainAdapter);
        }

        List<String> tag_list = share.getTag_list();
        showTags(tag_list);

        ShareUserVO userVO = share.getUser();
        if (userVO != null) {
            ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(),
                    userVO.getAvatar(),
                    R.drawable.default_portrait,
                    R.drawable.default_portrait, headImageView);
            nicknameView.setText(userVO.getNickname());
            // Uses the modify time when it is positive, otherwise the post time. With lmodify 0
            // and a posttime set, the post time is formatted relative to now.
            timeView.setText(TimeFormatter.formatRelativeTime(System.currentTimeMillis(),
                    share.getLmodify() > 0 ? share.getLmodify() : share.getPosttime()));

            // One listener instance serves both the avatar and the nickname, so both react the
            // same way to a tap for this author's uid.
            LoginCheckClickListener loginCheckClickListener = new LoginCheckClickListener(this, userVO.getUid());
            headImageView.setOnClickListener(loginCheckClickListener);
            nicknameView.setOnClickListener(loginCheckClickListener);
        }

        String content = share.getContent();
        contentView.setText(content);

        List<SimpleUserVO> good_user_list = share.getGood_user_list();
        int good_count = share.getGood_count();
        showGoodUsers(good_user_list, good_count);

        updateGoodState();

        // 显示评论详细列表
        List<CommentVO> comment_list = share.getComment_list();
        showComments(comment_list);

        updateFavoriteState();

        // 显示所有大图列表
        List<Picture> pictureList = share.getPicture_list();
        // A null picture list counts as zero pictures here, and the list itself is still passed to
        // setPictures.
        int pictureCount = 0;
        if (pictureList != null) {
            pictureCount = pictureList.size();
        }
        // The value passed is the picture count plus one. For example, 3 pictures give 4 and a
        // null list gives 1.
        mainAdapter.setFooterView(middleView, pictureCount + 1);
        mainAdapter.setPictures(pictureList, true);

    }

    private void showComments(List<CommentVO> comment_list) {
        // With no incoming comments, the empty-state layout is shown, but `comments` is still
        // handed to the adapter. Whatever it already holds stays listed unless the caller cleared
        // it.
        if (comment_list == null || comment_list.isEmpty()) {
            commentNumLayout.setVisibility(View.GONE);
            noCommentLayout.setVisibility(View.VISIBLE);
            mainAdapter.setComments(comments, true);
        }
        else {
            // Appends rather than replaces, so refresh paths call comments.clear() first. The
            // count label shows the size of the incoming list.
            comments.addAll(comment_list);
            commentNumLayout.setVisibility(View.VISIBLE);
            noCommentLayout.setVisibility(View.GONE);
            mainAdapter.setComments(comments, true);
            commentNumView.setText("评论(" + comment_list.size() + ")");
        }
    }

    final void updateGoodState() {
        // Mirrors the share's own like flag onto the bottom bar; the remote state is not queried.
        boolean good = share.isGood();
        if (good) {
            bottomFunctionLayout.setGood(true);
        }
        else {
            bottomFunctionLayout.setGood(false);
        }
    }

    /**
     * Requires loginInfo to be non-null. When liked, it builds a user entry from the login data
     * and appends it to the share's like list, creating that list if absent. When unliked, it
     * removes every entry whose uid matches the logged-in user, which requires the list to be
     * non-null.
     */
    void updateGoodLocal(boolean good) {
        if (good) {
            SimpleUserVO appendUser = new SimpleUserVO();
            LoginVO data = loginInfo.getData();
            appendUser.setUid(data.getUid());
            appendUser.setAvatar(data.getAvatar());
            appendUser.setNickname(data.getNickname());

            List<SimpleUserVO> good_user_list = share.getGood_user_list();
            if (good_user_list == null) {
                good_user_list = new ArrayList<>();
                share.setGood_user_list(good_user_list);
            }
            good_user_list.add(appendUser);
            int good_count = share.getGood_count();
            share.setGood_count(good_count);

            showGoodUsers(good_user_list, good_count);
        } else {
            List<SimpleUserVO> good_user_list = share.getGood_user_list();
            Iterator<SimpleUserVO> iterator = good_user_list.iterator();
            while (iterator.hasNext()) {
                SimpleUserVO userVO = iterator.next();
                if (userVO.getUid() == loginInfo.getData().getUid()) {
                    iterator.remove();
                }
            }

            int good_count = share.getGood_count();
            share.setGood_count(good_count);
            showGoodUsers(good_user_list, good_count);
            showGoodUsers(good_user_list, good_count);
        }
    }

    final void updateFavoriteState() {
        // Mirrors the share's favorite flag onto the bottom bar, like updateGoodState does for
        // likes.
        boolean favorited = share.isFavorited();
        if (favorited) {
            bottomFunctionLayout.setFavorited(true);
        }
        else {
            bottomFunctionLayout.setFavorited(false);
        }
    }

    private void showGoodUsers(List<SimpleUserVO> good_user_list, int good_count) {
        if (good_user_list != null) {

            // Null entries are removed in place from the list passed in. From bindShare and
            // updateGoodLocal that is the share's own list, so the share data itself changes.
            Iterator<SimpleUserVO> iterator = good_user_list.iterator();
            while (iterator.hasNext()) {
                SimpleUserVO userVO = iterator.next();
                if (userVO == null)
                    iterator.remove();
            }
            // The label uses the count passed in, not the list size, so the two can differ.
            goodIconLayout.setUsers(good_user_list);
            moreNumsView.setText(good_count + "人赞了");
        }  else {
            // A null list clears the icons and shows a zero count.
            goodIconLayout.removeAllViews();
            moreNumsView.setText("0" + "人赞了");
        }
    }

    private void showTags(List<String> tag_list) {

        // Null or empty tags return early without hiding the tag row, so the row keeps whatever
        // visibility it had.
        if (tag_list == null || tag_list.isEmpty()) {
            return;
        }
        tagRecyclerView.setVisibility(View.VISIBLE);
        // A fresh adapter and horizontal layout manager are created on each call with tags.
        tagAdapter = new TagAdapter();
        tagAdapter.setTagClickListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(llm);
        tagRecyclerView.setAdapter(tagAdapter);

        tagAdapter.setTags(tag_list);
    }


    private void setupBottom() {
        bottomFunctionLayout.setBottomActionListener(this);
    }

    /**
     * 加载评论列表
     */
    final void loadComments(int page) {
        // Offset is page * 10 with 10 items per request; for example, page 2 asks for items 20 to
        // 29. The result goes to a DetailCommentCallback that holds this activity.
        CommentGoodApi.listComments(share.getShare_id(), page * 10, 10, new DetailCommentCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored. The like-users strip gets this listener in
        // createMiddleView.
        switch (v.getId()) {
            case R.id.detail_users_icon_layout:
                openUserList();
                break;
            case R.id.txt_right_second_image:
                showShareDialog();
                break;
            case R.id.img_common_back:
                finish();
                break;
            case R.id.txt_right_image:
                showMoreMenu();
                break;
        }
    }

    private void openUserList() {
        // 打开用户列表
        Intent data = new Intent(this, UserListActivity.class);
        // Passes only the mode and the share id; UserListActivity reads these two extra keys.
        data.putExtra("FUNCTION_ID", UserListActivity.FUNCTION_GOOD);
        data.putExtra("SHARE_ID", share.getShare_id());
        startActivity(data);
    }

    private void followAuthor() {
        FollowApi.follow(handler, share.getUid(), true, -1);
    }

    // 弹出分享对话框
    private void showShareDialog() {
        // This activity serves as both the context and the target listener, so the chosen target
        // comes back through onShareTarget.
        shareDialog = ShareDialogs.showShareDialog(this, this, true);
    }

    // 取消分享对话框
    private void dismissShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    // 尝试底部菜单操作
    @Override
    public void onFunctionClick(int action) {
        // Like and favorite pass the current flag so the remote call flips it. ACTION_NONE,
        // ACTION_DELETE and any other value do nothing.
        switch (action) {
            case ACTION_GOOD:
                setGoodRemote(share.getShare_id(), share.isGood());
                break;
            case ACTION_COMMENT:
                openCommentActivity("");
                break;
            case ACTION_SHARE:
                Bundle bundle = new Bundle();

                if (share.getPicture_list() != null && share.getPicture_list().size()> 0 ) {
                    // The first picture's relative url is prefixed with ApiConfig.baseUrl. Without
                    // pictures an empty string is sent, so the key is always present.
                    bundle.putString("pictureUrl", ApiConfig.baseUrl + share.getPicture_list().get(0).getUrl());
                } else {
                    bundle.putString("pictureUrl", "");
                }
                bundle.putString("share_id",share.getShare_id());
                bundle.putString("content",share.getContent());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(this, RecommendActivity.class);
                startActivity(intent);
                break;
            case ACTION_FAVORITE:
                setFavoriteRemote(share.getShare_id(), share.isFavorited());
                break;
        }
    }


    final void onRefreshNoop() {
    }

    /**
     * Stops whichever indicator is running and clears its flag; lastRefreshTime is recorded only
     * after a load-more.
     */
    final void onRefreshSuccess() {
        if (isLoadingMore) {
            xRefreshViewLayout.stopLoadMore();
            isLoadingMore = false;

            lastRefreshTime = xRefreshViewLayout.getLastRefreshTime();
        }
        if (isRefreshing) {
            xRefreshViewLayout.stopRefresh();
            isRefreshing = false;
        }
        // Runs before comments.clear(), since clearing first would lose the comments already
        // shown. With 10 shown and a fetched page of 10, the paging list becomes 20 with the shown
        // ones first.
        if (pageIndex > 0) {
            // 加载更多：新的一页接在已显示的评论之后
            commentPagingInfo.getData().getList().addAll(0, comments);
        }
        comments.clear();
        showComments(commentPagingInfo.getData().getList());
    }

    /**
     * Same indicator handling as onRefreshSuccess, but the comment list is left untouched.
     */
    final void onLoadMoreDone() {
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

    // 更多下拉菜单
    private void showMoreMenu() {
        List<String> menuItemList = new ArrayList<>();
        // The menu always holds a single item, so onItemClick acts only on position 0.
        if (isOwner) {
            menuItemList.add("删除");
        } else {
            menuItemList.add("举报");
        }

        popupWindow = ShareDialogs.showSharePopup(this, txt_common_right, menuItemList, this);
    }


    /**
     * An empty nickname comes from the bottom bar, and a comment author's nickname from a comment
     * tap. The current comments travel as JSON under "commend_list", and RECOMMEND_ID is added
     * only when opened from a recommend.
     */
    private void openCommentActivity(String nickname) {
        Bundle bundle = new Bundle();

        if (share.getPicture_list() != null && share.getPicture_list().size()> 0 ) {
            bundle.putString("pictureUrl", ApiConfig.baseUrl + share.getPicture_list().get(0).getUrl());
        } else {
            bundle.putString("pictureUrl", "");
        }
        bundle.putString("share_id",share.getShare_id());
        bundle.putString("content",share.getContent());
        bundle.putString("commend_list", GsonProvider.getGson().toJson(comments));
        bundle.putString("CHOOSE_PERSON_NICKNAME", nickname);

        if (recommend != null) {
            bundle.putString("RECOMMEND_ID", recommend.getShare_id());
        }

        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, CommendActivity.class);
        startActivity(intent);
    }

    private void setGoodRemote(String share_id, boolean currentGood) {
        // Does nothing when nobody is logged in. Otherwise a current like is removed and a missing
        // one is added.
        if (loginInfo != null) {
            if (!currentGood) {
                CommentGoodApi.addGood(share_id, new GoodAddCallback(this));
            } else {
                CommentGoodApi.deleteGood(share_id, new GoodRemoveCallback(this));
            }
        }
    }

    private void setFavoriteRemote(String share_id, boolean currentFavorite) {
        // Unlike setGoodRemote, this sends the request without checking the login state.
        if (!currentFavorite)
            ShareApi.addFavorite(share_id, new CollectAddCallback(this));
        else
            ShareApi.removeFavorite(share_id, new CollectRemoveCallback(this));
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 is the only menu item: owners delete the share, others open the report
        // screen. The popup is dismissed whatever the position.
        switch (position) {
            case 0: {
                if (isOwner) {
                    deleteShare();
                } else {
                    openReport();
                }
            }
            break;
            default:
                break;
        }
        dismissPopup();
    }

    private void deleteShare() {
        // The outcome is reported to a DeleteShareCallback that holds this activity.
        ShareApi.deleteShare(share.getShare_id(), new DeleteShareCallback(this));

    }

    private void openReport() {
        Intent intent = new Intent(this, CheckActivity.class);
        // 传入分享ID
        intent.putExtra("share_id", share.getShare_id());
        startActivity(intent);
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Share callbacks from the UMShareListener passed to ShareHelper. Success and error close
        // the share dialog; cancel leaves it open.
        dismissShareDialog();
        Log.e("分享测试", "onResult");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastHelper.showCustomToast(getString(R.string.share_failed));
        dismissShareDialog();
        Log.e("分享测试", "onError");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.e("分享测试", "onCancel");
    }

    @Override
    public void onShareTarget(int whichType) {
        // The link is built from the share id alone, so every target below shares the same url.
        String shareUrl = TextFormatter.buildImageUrl(share.getShare_id());

        // Type 6 copies the link and needs no login. Every other type requires loginInfo and
        // silently does nothing without it.
        if (whichType == 6) {
            // 复制链接，直接一件完成，使用toast显示
            ClipboardHelper.copyToClipboard(this, shareUrl);
            ToastHelper.showCustomToast(getString(R.string.share_copy_link_success));
        }
        else {
            if (loginInfo != null) {

                String shareContent = share.getContent();

                // Type 1 goes through shareWebPageSwapped and every other type through
                // shareWebPage. Both get the user's nickname, the share text and this listener.
                if (whichType != 1) {
                    ShareHelper.shareWebPage(this, whichType, shareUrl, loginInfo.getData().getNickname(), shareContent, this);
                } else {
                    ShareHelper.shareWebPageSwapped(this, whichType, shareUrl, loginInfo.getData().getNickname(), shareContent, this);
                }
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to UMShareAPI so it can finish share flows that return to this
        // activity and report through onResult, onError or onCancel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Chooses recommend when present so it removes the listener from the same object onCreate
        // registered.
        DataManager.getInstance().removeShareListener(recommend != null ? recommend : share, this);
    }

    @Override
    public void onCommentClick(int position, CommentVO comment) {
        // Tapping a comment opens the editor with that comment author's nickname preset.
        openCommentActivity(comment.getUser().getNickname());
    }

    @Override
    public void onTagClick(int position, String tag) {
        Intent intent = new Intent(this, TagsTestActivity.class);
        intent.putExtra("tip_name", tag);
        startActivity(intent);
    }

    @Override
    public void onImageClick(int position) {
        Intent intent = new Intent(this, PictureGalleryActivity.class);
        intent.putExtra("position", position);
        // Pictures pass through DataManager and only the start position goes in the intent, so the
        // gallery needs this set before it starts.
        DataManager.getInstance().setPictures(share.getPicture_list());
        startActivity(intent);
    }

    @Override
    public void onRemoved(ShareVO vo) {
    }

    @Override
    public void onGoodChanged(ShareVO vo, int position, boolean isGood) {

    }

    @Override
    public void onCommentChanged(ShareVO vo, int position) {

        // A null comment list is ignored. Otherwise the shown comments are replaced, not appended,
        // because of the clear.
        if (vo.getComment_list() != null) {
            comments.clear();
            showComments(vo.getComment_list());
        }
    }

    @Override
    public void onRecommendChanged(ShareVO vo, int position) {

    }

    @Override
    public void onCommentLongClick(int position, CommentVO comment) {
        // Keeps the comment for deleteComment. The dialog lists delete at position 0 and cancel at
        // position 1.
        selectedComment = comment;
        List<String> itemList = new ArrayList<>();
        itemList.add(getString(R.string.comment_delete));
        itemList.add(getString(R.string.comment_cancel));
        listDialog = new ListDialog(this, itemList, this);
        listDialog.show();
    }

    @Override
    public void onListDialogItemClick(int position) {
        // Only position 0 deletes, and the dialog is dismissed for any position.
        switch (position) {
            case 0: {
                deleteComment();
            }
            break;
            default:
                break;
        }
        dismissListDialog();
    }

    private void deleteComment() {
        // Ownership is checked locally: with no login or another user's comment, a toast is shown
        // and no request is sent.
        if (loginInfo == null || selectedComment.getUser().getUid() != loginInfo.getData().getUid()) {
            // 不是自己的评论，不允许删除
            ToastHelper.showCustomToast(getString(R.string.comment_cant_delete_other));
        } else {
            CommentGoodApi.deleteComment(selectedComment.getComment_id(), new DeleteCommentCallback(this));
        }
    }

    void removeCommentLocal(String comment_id) {
        // Removes every entry with a matching comment_id from the paging list, skipping null
        // entries, then shows that list again in place of the old one.
        Iterator<CommentVO> iterator = commentPagingInfo.getData().getList().iterator();
        while (iterator.hasNext()) {
            CommentVO commentVO = iterator.next();
            if (commentVO == null) {
                continue;
            }
            if (commentVO.getComment_id().equals(comment_id)) {
                iterator.remove();
            }
        }
        comments.clear();
        showComments(commentPagingInfo.getData().getList());
        // Pushes the new list to DataManager under the recommend id when one exists, matching the
        // object registered in onCreate, otherwise under the share id.
        if (recommend != null) {
            DataManager.getInstance().updateComments(recommend.getShare_id(), commentPagingInfo.getData().getList());
        } else {
            DataManager.getInstance().updateComments(share.getShare_id(), commentPagingInfo.getData().getList());
        }
        ToastHelper.showCustomToast(getString(R.string.comment_delete_success));
    }

    private void dismissListDialog() {
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.dismiss();
            // Dropping the reference lets the next long click build a new dialog.
            listDialog = null;
        }
    }

    /**
     * Both pull-to-refresh and pull-to-load are enabled, and auto refresh is off, so the first
     * page comes only from loadComments in onCreate. The static lastRefreshTime is restored, and
     * the listener holds this activity.
     */
    private void setupRefresh() {
        xRefreshViewLayout.setPullRefreshEnable(true);
        xRefreshViewLayout.setPullLoadEnable(true);
        xRefreshViewLayout.restoreLastRefreshTime(lastRefreshTime);
        xRefreshViewLayout.setAutoRefresh(false);
        xRefreshViewLayout.setXRefreshViewListener(new DetailRefreshListener(this));
    }
}
