/*
 * Feeds a list view with share posts: each ShareVO becomes either an inventory row or, for every
 * other type string, a photo row. getView reuses a recycled row only when the type id cached on it
 * by an earlier call matches the item's id from resolveTypeId; otherwise it inflates the right
 * layout and stores the holder and type id as view tags. It then fills names, relative time,
 * counts, avatar, picture, comments and the follow button, and attaches new click listeners that
 * carry the adapter, the item and its position. The list starts empty until setShareItems supplies
 * data, and each such call refreshes the list. Deletion and collection are handed to ShareApi and
 * CollectApi with callback objects that also receive the adapter.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.callback.ShareCallback;
import com.garlelia.android.controller.LoginCheckClickListener;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.ImageHelper;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.android.view.CommentLinearLayout;
import com.garlelia.android.view.InventoryInfoView;
import com.garlelia.android.view.PictureFrameLayout;
import com.garlelia.android.view.PopupMenuWindow;
import com.garlelia.android.view.RoundImageView;
import com.garlelia.model.Picture;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.netapi.CollectApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.vo.ShareVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 主页列表适配器
 */
public class HomepageListAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context and used to inflate both row layouts.
     */
    private LayoutInflater inflater;

    // 数据列表
    List<ShareVO> shareItems = new ArrayList<>();
    // 屏幕宽度
    private int screenWidth = 0;
    // 是否显示关注按钮
    private boolean followEnabled = true;
    // 弹出菜单
    PopupMenuWindow popupMenu;
    Handler mainHandler;
    public static final int VIEW_TYPE_ALT_101 = 101;
    public static final int VIEW_TYPE_ALT_111 = 111;
    public static final int MSG_COLLECT_SUCCESS = 301;
    public static final int MSG_COLLECT_FAIL = 302;
    public static final int MSG_DELETE_SUCCESS = 401;
    public static final int MSG_DELETE_FAIL = 402;

    /**
     * Type ids returned by resolveTypeId and stored under tag_key_home_item_type; text and unknown
     * types use the literals 4 and 5, and only inventory (3) gets its own layout.
     */
    private final int photoType = 1;
    private final int recommendType = 2;
    private final int inventoryType = 3;

    // 弹出菜单的回调
    ShareCallback moreMenuCallback = new HomepagePopupCallback(this);
    /**
     * This handler and moreMenuCallback receive the adapter during field initialisation, which
     * runs before the constructor body has set context, inflater or popupMenu.
     */
    Handler callbackHandler = new HomepageMessageHandler(this);
    /**
     * Stays null until setItemClickListener is called.
     */
    ItemClickListener itemClickListener;

    Context context;
    /**
     * Read once in the constructor from DataManager; getView compares it with each item's uid to
     * decide whether to hide the follow button.
     */
    private long currentUid;

    // 条目点击回调
    public static interface ItemClickListener {
        void onItemClick(int position, ShareVO share);
    }

    /**
     * Context, screen width and user id are all captured here once, so a later change to any of
     * them is not seen by this adapter.
     */
    public HomepageListAdapter(Context context, Handler mainHandler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mainHandler = mainHandler;
        popupMenu = new PopupMenuWindow(context);
        screenWidth = ScreenUtils.getScreenWidth(context);

        currentUid = DataManager.getInstance().getUserId();
    }

    // 控制是否显示关注按钮
    public void setFollowEnabled(boolean enabled) {
        followEnabled = enabled;
    }

    /**
     * A null argument installs a fresh empty list. Otherwise null entries are removed in place
     * from the caller's list, which therefore must support Iterator.remove, and that same list
     * object is kept, so later changes the caller makes to it show up here. After this, getView
     * can call methods on every item without checking it for null.
     */
    public void setShareItems(List<ShareVO> shares) {
        if (shares == null) {
            shareItems = new ArrayList<ShareVO>();
        } else {
            Iterator<ShareVO> shareIter = shares.iterator();
            while (shareIter.hasNext()) {
                if (shareIter.next() == null)
                    shareIter.remove();
            }
            shareItems = shares;
        }
        // Runs on every call, including null input.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shareItems.size();
    }

    @Override
    public Object getItem(int pos) {
        return shareItems.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 获取数据
        final ShareVO vo = shareItems.get(position);
        // 首次加载View
        View reuseView = convertView;
        // Exactly one of these two holders gets set, depending on whether the item's type is
        // inventory.
        PhotoViewHolder reusablePhotoViewHolder = null;
        InventoryViewHolder reusableInventoryViewHolder = null;
        // getType() must not be null: resolveTypeId and the comparisons below call equals on it.
        int typeId = resolveTypeId(vo.getType());
        // A recycled row may come from any earlier item, so it is reused only if its stored type
        // id matches. Non-inventory types share one layout but keep distinct ids, so a row built
        // for photo (1) offered to a recommend item (2) fails this test and a fresh photo layout
        // is inflated. The unboxing relies on the type tag, which the else branch sets on every
        // row it inflates.
        if (convertView != null && ((Integer) convertView.getTag(R.id.tag_key_home_item_type)).intValue() == typeId) {
            reuseView = convertView;
            if (!vo.getType().equals("inventory")) {

                reusablePhotoViewHolder = (PhotoViewHolder) reuseView.getTag(R.id.tag_key_home_item_view);
            } else if (vo.getType().equals("inventory")) {

                reusableInventoryViewHolder = (InventoryViewHolder) reuseView.getTag(R.id.tag_key_home_item_view);
            }
        } else {
            if (!vo.getType().equals("inventory")) {

                // Inflated without a parent, so the layout root's own layout parameters are not
                // applied at this point.
                reuseView = inflater.inflate(R.layout.item_homepage_photo, null);
                reusablePhotoViewHolder = new PhotoViewHolder(reuseView);
                reuseView.setTag(R.id.tag_key_home_item_view, reusablePhotoViewHolder);
            } else if (vo.getType().equals("inventory")) {

                reuseView = inflater.inflate(R.layout.item_homepage_inventory, null);
                reusableInventoryViewHolder = new InventoryViewHolder(reuseView);
                reuseView.setTag(R.id.tag_key_home_item_view, reusableInventoryViewHolder);
            }
            reuseView.setTag(R.id.tag_key_home_item_type, Integer.valueOf(typeId));
        }
        // 点击监听
        reuseView.setOnClickListener(new HomepageItemClickListener(this, position, vo));
        if (!vo.getType().equals("inventory")) {
            // Resets the picture height to WRAP_CONTENT before the picture is shown again, so a
            // height left on this reused row by an earlier bind does not carry over.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) reusablePhotoViewHolder.img_picture.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            reusablePhotoViewHolder.img_picture.setLayoutParams(layoutParams);
            // Only recommend rows show the title and divider, naming the recommending user in the
            // highlight colour; other types hide both, so a reused row loses them.
            if (vo.getType().equals("recommend")) {
                reusablePhotoViewHolder.tv_card_title.setVisibility(View.VISIBLE);
                highlightText(reusablePhotoViewHolder.tv_card_title, "来自" + vo.getUser().getNickname() + "的推荐", vo.getUser().getNickname());
                reusablePhotoViewHolder.view_line.setVisibility(View.VISIBLE);
            } else {
                reusablePhotoViewHolder.tv_card_title.setVisibility(View.GONE);
                reusablePhotoViewHolder.view_line.setVisibility(View.GONE);

            }
            // 显示昵称
            reusablePhotoViewHolder.tv_nickname.setText(vo.getUser().getNickname());
            // 获取时间
            reusablePhotoViewHolder.tv_time.setText(TimeFormatter.formatRelativeTime(System.currentTimeMillis(), vo.getLmodify() > 0L ? vo.getLmodify() : vo.getPosttime()));
            // 显示文字内容
            reusablePhotoViewHolder.tv_text_content.setText(vo.getContent());
            reusablePhotoViewHolder.tv_good.setText(String.valueOf(vo.getGood_count()));
            // A positive good count shows the number; zero or less shows the string resource label
            // instead.
            if(vo.getGood_count()>0){
                reusablePhotoViewHolder.tv_good.setText(String.valueOf(vo.getGood_count()));
            }else{
                reusablePhotoViewHolder.tv_good.setText(context.getString(R.string.good));
            }
            if(vo.getComment_count()>0){
                reusablePhotoViewHolder.tv_commend.setText(String.valueOf(vo.getComment_count()));
            }else{
                reusablePhotoViewHolder.tv_commend.setText(context.getString(R.string.comment));
            }

            // Selection mirrors isGood(); both branches set it so a reused row does not keep the
            // previous item's state.
            if (vo.isGood()) {
                reusablePhotoViewHolder.tv_good.setSelected(true);
            } else {

                reusablePhotoViewHolder.tv_good.setSelected(false);

            }
            if(vo.getRecommend_count()>0){
                reusablePhotoViewHolder.tv_recommend.setText(String.valueOf(vo.getRecommend_count()));
            }else{
                reusablePhotoViewHolder.tv_recommend.setText(context.getString(R.string.recomment));
            }
            reusablePhotoViewHolder.tv_commend.setText(String.valueOf(vo.getComment_count()));
            reusablePhotoViewHolder.tv_recommend.setText(String.valueOf(vo.getRecommend_count()));

            // 显示头像
            ImageLoader.getInstance().displayUrlTransformed(context, vo.getUser().getAvatar(), R.drawable.default_portrait,
                    R.drawable.default_portrait, reusablePhotoViewHolder.img_head);

            // Only the first picture is shown. With no list, an empty list or a first entry
            // without a URL, the image is hidden and the tag frame is emptied and hidden, so tags
            // left from an earlier item on this row disappear.
            List<Picture> pictures = vo.getPicture_list();
            if (pictures == null || pictures.size() <= 0 || vo.getPicture_list().get(0).getUrl() == null) {
                reusablePhotoViewHolder.img_picture.setVisibility(View.GONE);
                reusablePhotoViewHolder.picture_tag_view.removeAllViews();
                reusablePhotoViewHolder.picture_tag_view.setVisibility(View.GONE);
            }else {
                reusablePhotoViewHolder.img_picture.setVisibility(View.VISIBLE);

                // 图片
                ImageHelper.showPictureFrame(reusablePhotoViewHolder.picture_tag_view, vo.getPicture_list().get(0).getUrl(), pictures.get(0).getTags(),
                        reusablePhotoViewHolder.img_picture, screenWidth, true);
                // 设置展示图片
                ImageLoader.getInstance().displayUrlCropped(context, vo.getPicture_list().get(0).getUrl(), R.drawable.default_img,
                        R.drawable.default_img, reusablePhotoViewHolder.img_picture);
            }
            // 评论区域
            if (vo.getComment_list() != null && vo.getComment_list().size() > 0) {
                reusablePhotoViewHolder.layout_comment.setVisibility(View.VISIBLE);
                reusablePhotoViewHolder.layout_comment.setComments(vo.getComment_list());
            } else
                reusablePhotoViewHolder.layout_comment.setVisibility(View.GONE);
            reusablePhotoViewHolder.tv_good.setOnClickListener(new HomepageGoodClickListener(this, vo, position));

            // Follow stays hidden when the item is already followed, when the author's uid equals
            // currentUid, or after setFollowEnabled(false); a click listener is attached only when
            // the button is visible.
            if (vo.isFollow() || vo.getUid() == currentUid || !followEnabled)
                reusablePhotoViewHolder.btn_follow.setVisibility(View.GONE);
            else {
                reusablePhotoViewHolder.btn_follow.setVisibility(View.VISIBLE);
                reusablePhotoViewHolder.btn_follow.setOnClickListener(new HomepageFollowUserClickListener(this, vo, position));
            }

            reusablePhotoViewHolder.tv_recommend.setOnClickListener(new HomepageShareMessageLoginListener(this, vo));
            reusablePhotoViewHolder.tv_commend.setOnClickListener(new HomepageShareCommentClickListener(this, vo));
            // 弹出菜单
            boolean selfInventory = (PrefsHelper.getUid() == vo.getUser().getUid());
            reusablePhotoViewHolder.img_more.setOnClickListener(new HomepagePopupLoginListener(this, vo, position, selfInventory));
            // 点击头像, 查看用户信息
            LoginCheckClickListener headClickLis = new LoginCheckClickListener(context, vo.getUid());
            reusablePhotoViewHolder.img_head.setOnClickListener(headClickLis);
            reusablePhotoViewHolder.tv_nickname.setOnClickListener(headClickLis);
        } else
            // 库存
            if (vo.getType().equals("inventory")) {
            // Inventory rows always hide the title and divider.
            reusableInventoryViewHolder.tv_card_title.setVisibility(View.GONE);
            reusableInventoryViewHolder.view_line.setVisibility(View.GONE);
            // 显示昵称
            reusableInventoryViewHolder.tv_nickname.setText(vo.getUser().getNickname());
            // 获取时间
            reusableInventoryViewHolder.tv_time.setText(TimeFormatter.formatRelativeTime(System.currentTimeMillis(), vo.getLmodify() > 0L ? vo.getLmodify() : vo.getPosttime()));
            // 显示文字内容
            reusableInventoryViewHolder.tv_text_content.setText(vo.getContent());
            reusableInventoryViewHolder.tv_good.setText(String.valueOf(vo.getGood_count()));
            reusableInventoryViewHolder.tv_recommend.setText(String.valueOf(vo.getRecommend_count()));

            // The good and recommend counts each show the number when positive and their string
            // label otherwise.
            if (vo.getGood_count() > 0) {
                reusableInventoryViewHolder.tv_good.setText(String.valueOf(vo.getGood_count()));
            } else {
                reusableInventoryViewHolder.tv_good.setText(context.getString(R.string.good));
            }
            if (vo.getComment_count() > 0) {
                reusableInventoryViewHolder.tv_commend.setText(String.valueOf(vo.getComment_count()));
            } else {
                reusableInventoryViewHolder.tv_commend.setText(context.getString(R.string.comment));
            }

            if (vo.getRecommend_count() > 0) {
                reusableInventoryViewHolder.tv_recommend.setText(String.valueOf(vo.getRecommend_count()));
            } else {
                reusableInventoryViewHolder.tv_recommend.setText(context.getString(R.string.recomment));
            }
            if (vo.isGood()) {
                reusableInventoryViewHolder.tv_good.setSelected(true);
            } else {
                reusableInventoryViewHolder.tv_good.setSelected(false);

            }
            reusableInventoryViewHolder.tv_good.setOnClickListener(new HomepageGoodLoginListener(this, vo, position));
            reusableInventoryViewHolder.tv_commend.setText(String.valueOf(vo.getComment_count()));
            // 显示头像
            ImageLoader.getInstance().displayUrl(context, ApiConfig.baseUrl + vo.getUser().getAvatar(), R.drawable.default_portrait,
                    R.drawable.default_portrait, reusableInventoryViewHolder.img_head);
            // 评论区域
            if (vo.getComment_list() != null && vo.getComment_list().size() > 0) {
                reusableInventoryViewHolder.layout_comment.setVisibility(View.VISIBLE);
                reusableInventoryViewHolder.layout_comment.setComments(vo.getComment_list());
            } else
                reusableInventoryViewHolder.layout_comment.setVisibility(View.GONE);
            // Fills the inventory view from the item's treasure list, passing null as the second
            // argument.
            reusableInventoryViewHolder.layout_inventory.setTreasures(vo.getTreasurelist(), null);
            if (vo.getComment_list() != null && vo.getComment_list().size() > 0) {
                reusableInventoryViewHolder.layout_comment.setVisibility(View.VISIBLE);
                reusableInventoryViewHolder.layout_comment.setComments(vo.getComment_list());
            } else
                reusableInventoryViewHolder.layout_comment.setVisibility(View.GONE);
            // Same follow rule as photo rows, but clicks go to HomepageFollowLoginListener.
            if (vo.isFollow() || vo.getUid() == currentUid || !followEnabled)
                reusableInventoryViewHolder.btn_follow.setVisibility(View.GONE);
            else {
                reusableInventoryViewHolder.btn_follow.setVisibility(View.VISIBLE);
                reusableInventoryViewHolder.btn_follow.setOnClickListener(new HomepageFollowLoginListener(this, vo, position));
            }

            reusableInventoryViewHolder.tv_recommend.setOnClickListener(new HomepageMessageLoginListener(this, vo));
            reusableInventoryViewHolder.tv_commend.setOnClickListener(new HomepageShareCommentClickListener(this, vo));
            // Same self check as in photo rows; here the popup click is handled by
            // HomepageSharePopupClickListener.
            boolean selfInventory = (PrefsHelper.getUid() == vo.getUser().getUid());
            // 弹出菜单
            reusableInventoryViewHolder.img_more.setOnClickListener(new HomepageSharePopupClickListener(this, vo, position, selfInventory));
            // 点击头像, 查看用户信息
            LoginCheckClickListener headClickLis = new LoginCheckClickListener(context, vo.getUid());
            reusableInventoryViewHolder.img_head.setOnClickListener(headClickLis);
            reusableInventoryViewHolder.tv_nickname.setOnClickListener(headClickLis);
        }
        return reuseView;
    }

    /**
     * Maps type strings to ids: photo 1, recommend 2, inventory 3, text 4, anything else 5. Every
     * branch assigns, so -1 is never returned; a null viewType throws NullPointerException.
     */
    public int resolveTypeId(String viewType) {
        int viewTypeId = -1;

        if (viewType.equals("photo")) {
            viewTypeId = photoType;
        } else if (viewType.equals("recommend")) {
            viewTypeId = recommendType;
        } else if (viewType.equals("inventory")) {
            viewTypeId = inventoryType;
        } else if (viewType.equals("text")) {
            viewTypeId = 4;
        } else {
            viewTypeId = 5;
        }
        return viewTypeId;
    }

    //高亮显示
    public void highlightText(TextView textview, String newtext, String mark) {
        SpannableStringBuilder builder = new SpannableStringBuilder(newtext);
        ForegroundColorSpan redSpan = null;
        // Colours the first occurrence of mark. For "来自" + nickname + "的推荐" the nickname starts at
        // index 2, so a three-character nickname gets the span from 2 to 5. If mark is absent,
        // indexOf gives -1, the start falls back to 0 and the first mark.length() characters are
        // coloured, which needs newtext to be at least that long.
        int startPos = newtext.indexOf(mark) > 0 ? newtext.indexOf(mark) : 0;
        redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.login_forgot_password));
        builder.setSpan(redSpan, startPos, startPos + mark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(builder);

    }

    public static class PhotoViewHolder {
        @Bind(R.id.tv_card_title)
        TextView tv_card_title;
        @Bind(R.id.view_line)
        View view_line;
        @Bind(R.id.img_head)
        ImageView img_head;
        @Bind(R.id.tv_nickname)
        TextView tv_nickname;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.btn_follow)
        Button btn_follow;
        @Bind(R.id.img_picture)
        ImageView img_picture;
        @Bind(R.id.tv_text_content)
        TextView tv_text_content;
        @Bind(R.id.tv_good)
        Button tv_good;
        @Bind(R.id.tv_commend)
        TextView tv_commend;
        @Bind(R.id.tv_recommend)
        TextView tv_recommend;
        @Bind(R.id.img_more)
        ImageButton img_more;
        @Bind(R.id.layout_comment)
        CommentLinearLayout layout_comment;

        @Bind(R.id.picture_tag_view)
        PictureFrameLayout picture_tag_view;

        public PhotoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of an inventory row; it has layout_inventory instead of the picture and tag
     * frame, and a RoundImageView avatar.
     */
    public static class InventoryViewHolder {
        @Bind(R.id.tv_card_title)
        TextView tv_card_title;
        @Bind(R.id.view_line)
        View view_line;
        @Bind(R.id.img_head)
        RoundImageView img_head;
        @Bind(R.id.tv_nickname)
        TextView tv_nickname;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.btn_follow)
        Button btn_follow;
        @Bind(R.id.tv_text_content)
        TextView tv_text_content;
        @Bind(R.id.tv_good)
        Button tv_good;
        @Bind(R.id.tv_commend)
        TextView tv_commend;
        @Bind(R.id.tv_recommend)
        TextView tv_recommend;
        @Bind(R.id.img_more)
        ImageButton img_more;
        @Bind(R.id.layout_comment)
        CommentLinearLayout layout_comment;
        @Bind(R.id.layout_inventory)
        InventoryInfoView layout_inventory;

        public InventoryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 请求删除心得
    public void deleteShare(String shareId, int pos) {
        // Hands the request to ShareApi with a callback that holds the adapter and the row
        // position.
        ShareApi.deleteShare(shareId, new HomepageDeleteShareCallback(this, pos));
    }

    public void collectShare(String shareId) {
        // The callback keeps the adapter and the share id rather than a position.
        CollectApi.collect(shareId, new HomepageCollectCallback(this, shareId));
    }

    public void ensureUserLoggedIn() {
        if (PrefsHelper.getUid() <= 0L) {
        }
    }
}
