/*
 * Binds a home feed of RecommendVO items into list rows for a BaseAdapter-backed ListView,
 * choosing among photo/text, inventory, recommended-user and recommended-tag layouts from
 * RecommendListHelper.getRecommendType. setData replaces the backing list and triggers a redraw,
 * after which getView inflates or recycles a row, fills its view holder and attaches per-row click
 * listeners built with this adapter, the item and its position. Items whose type is "recommend"
 * and that carry a nested share show the share's author, text, counts, tip, pictures and comments,
 * while other items show their own fields. Row actions reach the hosting screen as Messages on the
 * Handler given to the constructor (what 1 for sharing, what 2 for commenting), and
 * recommended-user or tag strips post to a separate internal Handler. The adapter also receives
 * share-SDK result callbacks and dismisses a dialog held in a static field shared by every
 * instance.
 */
package com.garlelia.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.activity.PersonalInfoActivity;
import com.garlelia.android.activity.TagsTestActivity;
import com.garlelia.android.callback.ShareCallback;
import com.garlelia.android.controller.LoginCheckClickListener;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.ImageHelper;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.RecommendListHelper;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.view.CommentLinearLayout;
import com.garlelia.android.view.HorizontalLinearLayout;
import com.garlelia.android.view.InventoryInfoView;
import com.garlelia.android.view.PictureFrameLayout;
import com.garlelia.android.view.RoundImageView;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.model.Picture;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.netapi.NetApi;
import com.garlelia.vo.CommentVO;
import com.garlelia.vo.RecommendUserVO;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.TagVO;
import com.garlelia.vo.TreasureVO;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the share SDK's result listener, so the same object that builds share actions can
 * close the shared dialog when a share finishes or fails.
 */
public class HomepageListAdapter2 extends BaseAdapter implements UMShareListener {

    Context context;
    /**
     * Starts empty so getCount works before any setData call; setData never leaves it null.
     */
    List<RecommendVO> recommendList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Created once per adapter in the constructor from the same context as the rows.
     */
    com.garlelia.android.view.PopupMenuWindow popupView;
    OnShareItemListener listener;
    /**
     * Supplied by the host; sendShareMessage and sendCommentMessage post to it, so it must be
     * non-null before any share or comment click.
     */
    Handler messageHandler;

    private LinearLayoutManager layoutManager;
    private int screenWidth = 0;
    int screenHeight = 0;
    /**
     * Read once at construction; rows compare the author's uid against it to hide the follow
     * button on the user's own posts, so a later login change is not seen until a new adapter is
     * made.
     */
    private long currentUid;

    /**
     * When false, the follow button is hidden on non-"recommend" rows; "recommend" rows ignore
     * this flag.
     */
    private boolean showFollow = true;
    LoginVOInfo loginInfo;

    /**
     * Static, so every adapter instance and any other code setting it share one dialog; the share
     * callbacks below close whichever dialog is stored here.
     */
    public static Dialog shareDialog;
    ShareCallback moreMenuCallback = new ShareActionListener(this);
    /**
     * Passed to the recommended-user and tag strips so events from their child views come back to
     * this adapter.
     */
    Handler uiHandler = new HomepageHandler(this);

    /**
     * Screen size, the user id and the login info are captured here once; they are not refreshed
     * on later binds.
     */
    public HomepageListAdapter2(Context context, Handler messageHandler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.messageHandler = messageHandler;
        popupView = new com.garlelia.android.view.PopupMenuWindow(context);

        screenHeight = ScreenUtils.getScreenHeight(context);
        screenWidth = ScreenUtils.getScreenWidth(context);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        currentUid = DataManager.getInstance().getUserId();
        loginInfo = PrefsHelper.getLoginInfo();
    }

    /**
     * Stores the given list itself, not a copy, so changes made by the caller appear on the next
     * redraw; null becomes an empty list, giving zero rows.
     */
    public void setData(List<RecommendVO> list) {
        if ( list == null ) {
            recommendList = new ArrayList<>();
        } else {
            recommendList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return recommendList.size();
    }

    /**
     * Returns the RecommendVO at that index; an index outside the list throws from List.get.
     */
    @Override
    public Object getItem(int i) {
        return recommendList.get(i);
    }

    /**
     * Every row reports id 0, so no caller can tell rows apart by id.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setListener (OnShareItemListener listener) {
        this.listener = listener;
    }

    public void setShowFollow(boolean show) {
        this.showFollow = show;
    }

    /**
     * Reuses convertView only when the type stored in its tag equals this item's type; otherwise a
     * fresh layout is inflated and tagged with both the holder and the type, so a later call can
     * recover both. Exactly one of the four holder variables is non-null after this step, and the
     * branch below for the same type uses it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        InventoryViewHolder vhInventory = null;
        PhotoViewHolder vhPhoto = null;
        InterestUserViewHolder vhInterestUser = null;
        InterestTagViewHolder vhInterestTag = null;

        final RecommendVO recommend = recommendList.get(position);
        int type = RecommendListHelper.getRecommendType(recommend);
        // Photo and text rows share a layout but keep distinct stored types, so a recycled photo
        // row is not reused for a text item; it is inflated anew.
        if (convertView != null && (Integer)(convertView.getTag(R.id.tag_key_home_item_type)) == type) {
            if (type == RecommendListHelper.TYPE_PHOTO || type == RecommendListHelper.TYPE_TEXT) {
                vhPhoto = (PhotoViewHolder)(convertView.getTag(R.id.tag_key_home_item_view));
            } else if (type == RecommendListHelper.TYPE_INVENTORY) {
                vhInventory = (InventoryViewHolder)(convertView.getTag(R.id.tag_key_home_item_view));
            } else if (type == RecommendListHelper.TYPE_USER) {
                vhInterestUser = (InterestUserViewHolder)(convertView.getTag(R.id.tag_key_home_item_view));
            } else if (type == RecommendListHelper.TYPE_TAG) {
                vhInterestTag = (InterestTagViewHolder)(convertView.getTag(R.id.tag_key_home_item_view));
            }
        } else {
            if (type == RecommendListHelper.TYPE_PHOTO || type == RecommendListHelper.TYPE_TEXT) {
                view = inflater.inflate(R.layout.item_homepage_photo, null);
                vhPhoto = new PhotoViewHolder(view);
                view.setTag(R.id.tag_key_home_item_view, vhPhoto);
            } else if (type == RecommendListHelper.TYPE_INVENTORY) {
                view = inflater.inflate(R.layout.item_homepage_inventory, null);
                vhInventory = new InventoryViewHolder(view);
                view.setTag(R.id.tag_key_home_item_view, vhInventory);
            } else if (type == RecommendListHelper.TYPE_USER) {
                view = inflater.inflate(R.layout.item_homepage_interest, null);
                vhInterestUser = new InterestUserViewHolder(view);
                view.setTag(R.id.tag_key_home_item_view, vhInterestUser);
            } else if (type == RecommendListHelper.TYPE_TAG) {
                // Tag rows inflate the same layout as user rows but bind it to a different holder,
                // which is why the stored type, not the layout, decides reuse.
                view = inflater.inflate(R.layout.item_homepage_interest, null);
                vhInterestTag = new InterestTagViewHolder(view);
                view.setTag(R.id.tag_key_home_item_view, vhInterestTag);
            }
            // Set only on freshly inflated views; recycled views already carry the matching type
            // from when they were created.
            view.setTag(R.id.tag_key_home_item_type, type);
        }

        // A new listener is created on every bind so it always captures the current item and
        // position rather than those of the row's previous content.
        view.setOnClickListener(new Homepage2ItemClickListener(this, recommend, position));

        if (type == RecommendListHelper.TYPE_PHOTO || type == RecommendListHelper.TYPE_TEXT) {
            // A "recommend" item is a repost: the title names the recommending user, while
            // nickname, time, content, avatar and counts come from the nested share, and nothing
            // in that block is set if the share is null.
            if (recommend.getType().equals("recommend")) {

                vhPhoto.tv_card_title.setVisibility(View.VISIBLE);
                highlightText(vhPhoto.tv_card_title, "来自" + recommend.getUser().getNickname() + "的推荐", recommend.getUser().getNickname());
                vhPhoto.view_line.setVisibility(View.VISIBLE);
                if (recommend.getShare() != null) {
                    vhPhoto.tv_nickname.setText(recommend.getShare().getUser().getNickname());
                    // The shown time uses the modification time when it is positive, else the post
                    // time; for example lmodify 0 and posttime T yields a relative time for T.
                    vhPhoto.tv_time.setText(TimeFormatter.formatRelativeTime(Long.valueOf(System.currentTimeMillis()), recommend.getShare().getLmodify() > 0 ? recommend.getShare().getLmodify() : recommend.getShare().getPosttime()));
                    vhPhoto.tv_text_content.setText(recommend.getShare().getContent());
                    ImageLoader.getInstance().displayUrlTransformed(context, recommend.getShare().getUser().getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, vhPhoto.img_head);
                    // A positive count shows as a number, for example 3 becomes "3"; zero or less
                    // falls back to the label from R.string.good. The comment and recommend counts
                    // below follow the same rule.
                    if (recommend.getShare().getGood_count() > 0) {
                        vhPhoto.tv_good.setText(String.valueOf(recommend.getShare().getGood_count()));
                    } else {
                        vhPhoto.tv_good.setText(context.getString(R.string.good));
                    }
                    // The selected state marks whether the current user has already liked this
                    // share; it is set on both paths because recycled rows may carry the previous
                    // row's state.
                    if (recommend.getShare().isGood()) {
                        vhPhoto.tv_good.setSelected(true);
                    } else {
                        vhPhoto.tv_good.setSelected(false);
                    }
                    if (recommend.getShare().getComment_count() > 0) vhPhoto.tv_commend.setText(String.valueOf(recommend.getShare().getComment_count()));
                    else vhPhoto.tv_commend.setText(context.getString(R.string.comment));

                    if (recommend.getShare().getRecommend_count() > 0) vhPhoto.tv_recommend.setText(String.valueOf(recommend.getShare().getRecommend_count()));
                    else vhPhoto.tv_recommend.setText(context.getString(R.string.recomment));
                }
                vhPhoto.tv_card_title.setOnClickListener(new UserHeadClickListener(this, recommend));

            } else {
                // A non-empty tag shows a header naming that tag, highlighted, and links the
                // header to a tag click listener; otherwise header and divider are hidden so
                // recycled rows do not keep an old title.
                if (!TextUtils.isEmpty(recommend.getTag())) {
                    vhPhoto.tv_card_title.setVisibility(View.VISIBLE);
                    highlightText(vhPhoto.tv_card_title, "来自" + recommend.getTag() + "的精选", recommend.getTag());
                    vhPhoto.view_line.setVisibility(View.VISIBLE);
                    vhPhoto.tv_card_title.setOnClickListener(new TagClickListener(this, recommend));
                } else {
                    vhPhoto.tv_card_title.setVisibility(View.GONE);
                    vhPhoto.view_line.setVisibility(View.GONE);
                }
                // A missing user leaves the nickname blank; the avatar loader below is given null
                // in the same case and shows the default portrait resources passed with it.
                if (recommend.getUser() == null) {
                    vhPhoto.tv_nickname.setText("");
                } else {
                    vhPhoto.tv_nickname.setText(recommend.getUser().getNickname());
                }
                vhPhoto.tv_time.setText(TimeFormatter.formatRelativeTime(Long.valueOf(System.currentTimeMillis()), recommend.getLmodify() > 0 ? recommend.getLmodify() : recommend.getPosttime()));
                vhPhoto.tv_text_content.setText(recommend.getContent());
                ImageLoader.getInstance().displayUrlTransformed(context,  recommend.getUser() == null ? null : recommend.getUser().getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, vhPhoto.img_head);

                if (recommend.getGood_count() > 0) {
                    vhPhoto.tv_good.setText(String.valueOf(recommend.getGood_count()));
                } else {
                    vhPhoto.tv_good.setText(context.getString(R.string.good));
                }
                if (recommend.isGood()) {
                    vhPhoto.tv_good.setSelected(true);
                } else {
                    vhPhoto.tv_good.setSelected(false);
                }
                if (recommend.getComment_count() > 0) vhPhoto.tv_commend.setText(String.valueOf(recommend.getComment_count()));
                else vhPhoto.tv_commend.setText(context.getString(R.string.comment));

                if (recommend.getRecommend_count() > 0) vhPhoto.tv_recommend.setText(String.valueOf(recommend.getRecommend_count()));
                else vhPhoto.tv_recommend.setText(context.getString(R.string.recomment));
            }

            // The nested share's tip replaces the item's own tip for "recommend" items that carry
            // a share, matching where the other fields came from.
            String tips = recommend.getTip();
            if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
                tips = recommend.getShare().getTip();
            }
            // The hot label is hidden first and shown again only for the exact tip "热门" or a tip
            // starting with "精选"; the other two tip forms are appended to the nickname instead.
            if (tips != null) {
                vhPhoto.tv_hot.setVisibility(View.GONE);
                if (tips.equals("热门")) {
                    vhPhoto.tv_hot.setVisibility(View.VISIBLE);
                } else if (tips.equals("创建了清单")) {
                    // Reads the nickname text already set above, so nickname must be bound before
                    // this step; the result is the nickname, four spaces, then the tip coloured by
                    // highlightPrompt.
                    highlightPrompt(vhPhoto.tv_nickname, vhPhoto.tv_nickname.getText().toString() + "    " + tips, tips);
                } else if(tips.startsWith("更新了")) {
                    highlightPrompt(vhPhoto.tv_nickname, vhPhoto.tv_nickname.getText().toString() + "    " + tips, tips);
                } else if (tips.startsWith("精选")) {
                    vhPhoto.tv_hot.setVisibility(View.VISIBLE);
                }
            } else {
                vhPhoto.tv_hot.setVisibility(View.GONE);
            }

            List<Picture> pictures = recommend.getPicture_list();
            if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
                pictures = recommend.getShare().getPicture_list();
            }
            // The first picture is shown only when the list is non-empty and its first URL is
            // non-null; the frame is filled with that picture's tags, scaled to the screen width
            // captured in the constructor.
            if (pictures != null && pictures.size() > 0 && pictures.get(0).getUrl() != null) {
                vhPhoto.img_picture.setVisibility(View.VISIBLE);
                ImageHelper.showPictureFrame(vhPhoto.picture_tag_view, pictures.get(0).getUrl(), pictures.get(0).getTags(), vhPhoto.img_picture, this.screenWidth, true);

                ImageLoader.getInstance().displayUrlCropped(context, pictures.get(0).getUrl(), R.drawable.default_img, R.drawable.default_img, vhPhoto.img_picture);
                // The count badge appears only for two or more pictures, for example three
                // pictures show "3图".
                if (pictures.size() > 1) {
                    vhPhoto.tv_pcount.setText(pictures.size()+"图");
                    vhPhoto.tv_pcount.setVisibility(View.VISIBLE);
                } else {
                    vhPhoto.tv_pcount.setVisibility(View.GONE);
                }
            } else {
                vhPhoto.img_picture.setVisibility(View.GONE);
                // Clears tag views left by a recycled row before hiding the frame, so an old
                // picture's tags cannot reappear when the frame is shown again.
                vhPhoto.picture_tag_view.removeAllViews();
                vhPhoto.picture_tag_view.setVisibility(View.GONE);
                vhPhoto.tv_pcount.setVisibility(View.GONE);
            }


            // Comments come from the nested share for "recommend" items with a share, mirroring
            // the tip and picture choice above.
            List<CommentVO> commends = recommend.getComment_list();
            if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
                commends = recommend.getShare().getComment_list();
            }
            if (commends != null && commends.size() > 0) {
                vhPhoto.layout_comment.setVisibility(View.VISIBLE);
                vhPhoto.layout_comment.setComments(commends);
            } else {
                vhPhoto.layout_comment.setVisibility(View.GONE);
            }

            vhPhoto.tv_good.setOnClickListener(new LikeShareClickListener(this, recommend, position));

            // Follow state and uid come from the item's user when present, else from the item's
            // own fields, and from the nested share's user for "recommend" items with a share;
            // that uid also drives the avatar and nickname clicks below.
            boolean isFollow = recommend.getUser() == null ? recommend.isFollow() : recommend.getUser().isFollow();
            long uid = recommend.getUser() == null ? recommend.getUid() : recommend.getUser().getUid();
            if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
                isFollow = recommend.getShare().getUser().isFollow();
                uid = recommend.getShare().getUser().getUid();
            }
            // The button hides when already following, when the author is the current user, or
            // when showFollow is false on a non-"recommend" row; for example showFollow false on a
            // "recommend" row by another, unfollowed user still shows it.
            if (isFollow || uid == currentUid || (!showFollow && !recommend.getType().equals("recommend"))) {
                vhPhoto.btn_follow.setVisibility(View.GONE);
            } else {
                vhPhoto.btn_follow.setVisibility(View.VISIBLE);
                vhPhoto.btn_follow.setOnClickListener(new FollowShareClickListener(this, recommend, position));
            }

            vhPhoto.tv_recommend.setOnClickListener(new RecommendShareClickListener(this, recommend));
            vhPhoto.tv_commend.setOnClickListener(new CommentShareClickListener(this, recommend));

            // Authorship is checked against the item's own user or uid, not the nested share's
            // user, and uses PrefsHelper's uid read at bind time rather than currentUid.
            boolean isAuthor = PrefsHelper.getUid() == (recommend.getUser() == null ? recommend.getUid() : recommend.getUser().getUid());
            vhPhoto.img_more.setOnClickListener(new Homepage2PhotoMoreClickListener(this, recommend, position, isAuthor));

            // One listener instance is shared by the avatar and the nickname so both open the same
            // uid.
            LoginCheckClickListener l = new LoginCheckClickListener(context, uid);
            vhPhoto.img_head.setOnClickListener(l);
            vhPhoto.tv_nickname.setOnClickListener(l);
        } else if (type == RecommendListHelper.TYPE_INVENTORY) { // 清单
            if (recommend.getType().equals("recommend")) {
                vhInventory.tv_card_title.setVisibility(View.VISIBLE);
                highlightText(vhInventory.tv_card_title, "来自" + recommend.getUser().getNickname() + "的推荐", recommend.getUser().getNickname());
                vhInventory.view_line.setVisibility(View.VISIBLE);
                if (recommend.getShare() != null) {
                    vhInventory.tv_nickname.setText(recommend.getShare().getUser().getNickname());
                    vhInventory.tv_time.setText(TimeFormatter.formatRelativeTime(Long.valueOf(System.currentTimeMillis()), recommend.getShare().getLmodify() > 0 ? recommend.getShare().getLmodify() : recommend.getShare().getPosttime()));
                    vhInventory.tv_text_content.setText(recommend.getShare().getContent());
                    // The avatar path from the share is joined to the base URL before loading,
                    // unlike the photo branch, which passes the avatar value directly.
                    ImageLoader.getInstance().displayImage(context,  ApiConfig.baseUrl + recommend.getShare().getUser().getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, vhInventory.img_head);
                    vhInventory.tv_card_title.setOnClickListener(new UserNameClickListener(this, recommend));
                    vhInventory.tv_inventory_title.setText(recommend.getShare().getTitle());

                    if (recommend.getShare().getGood_count() > 0) vhInventory.tv_good.setText(String.valueOf(recommend.getShare().getGood_count()));
                    else vhInventory.tv_good.setText(context.getString(R.string.good));

                    if (recommend.getShare().getComment_count() > 0) vhInventory.tv_commend.setText(String.valueOf(recommend.getShare().getComment_count()));
                    else vhInventory.tv_commend.setText(context.getString(R.string.comment));

                    if (recommend.getShare().getRecommend_count() > 0) vhInventory.tv_recommend.setText(String.valueOf(recommend.getShare().getRecommend_count()));
                    else vhInventory.tv_recommend.setText(context.getString(R.string.recomment));

                    if (recommend.getShare().isGood()) {
                        vhInventory.tv_good.setSelected(true);
                    } else {
                        vhInventory.tv_good.setSelected(false);
                    }
                }
            } else {
                if (recommend.getUser() == null) {
                    vhInventory.tv_nickname.setText("");
                } else {
                    vhInventory.tv_nickname.setText(recommend.getUser().getNickname());
                }
                vhInventory.tv_time.setText(TimeFormatter.formatRelativeTime(Long.valueOf(System.currentTimeMillis()), recommend.getLmodify() > 0 ? recommend.getLmodify() : recommend.getPosttime()));
                vhInventory.tv_text_content.setText(recommend.getContent());
                // If the user is null, string concatenation produces the base URL followed by the
                // text "null", which is what the loader receives.
                ImageLoader.getInstance().displayImage(context,  ApiConfig.baseUrl + (recommend.getUser() == null ? null : recommend.getUser().getAvatar()), R.drawable.default_portrait, R.drawable.default_portrait, vhInventory.img_head);

                if (!TextUtils.isEmpty(recommend.getTag())) {
                    vhInventory.tv_card_title.setVisibility(View.VISIBLE);
                    highlightText(vhInventory.tv_card_title, "来自" + recommend.getTag() + "的精选", recommend.getTag());
                    vhInventory.view_line.setVisibility(View.VISIBLE);
                    vhInventory.tv_card_title.setOnClickListener(new Homepage2TagClickListener(this, recommend));
                } else {
                    vhInventory.tv_card_title.setVisibility(View.GONE);
                    vhInventory.view_line.setVisibility(View.GONE);
                }
                vhInventory.tv_inventory_title.setText(recommend.getTitle());

                if (recommend.getGood_count() > 0) vhInventory.tv_good.setText(String.valueOf(recommend.getGood_count()));
                else vhInventory.tv_good.setText(context.getString(R.string.good));

                if (recommend.getComment_count() > 0) vhInventory.tv_commend.setText(String.valueOf(recommend.getComment_count()));
                else vhInventory.tv_commend.setText(context.getString(R.string.comment));

                if (recommend.getRecommend_count() > 0) vhInventory.tv_recommend.setText(String.valueOf(recommend.getRecommend_count()));
                else vhInventory.tv_recommend.setText(context.getString(R.string.recomment));

                if (recommend.isGood()) {
                    vhInventory.tv_good.setSelected(true);
                } else {
                    vhInventory.tv_good.setSelected(false);
                }
            }
            // Applied on every bind, so the title is bold whether the view is new or recycled.
            vhInventory.tv_inventory_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            String tips = recommend.getTip();
            if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
                tips = recommend.getShare().getTip();
            }
            // Same tip rules as photo rows: the hot label is shown only for "热门" or the "精选"
            // prefix, and creation or update tips are appended to the nickname.
            if (tips != null) {
                vhInventory.tv_hot.setVisibility(View.GONE);
                if (tips.equals("热门")) {
                    vhInventory.tv_hot.setVisibility(View.VISIBLE);
                } else if (tips.equals("创建了清单")) {
                    highlightPrompt(vhInventory.tv_nickname, vhInventory.tv_nickname.getText().toString() + "    " + tips, tips);
                } else if(tips.startsWith("更新了")) {
                    highlightPrompt(vhInventory.tv_nickname, vhInventory.tv_nickname.getText().toString() + "    " + tips, tips);
                } else if (tips.startsWith("精选")) {
                    vhInventory.tv_hot.setVisibility(View.VISIBLE);
                }
            } else {
                vhInventory.tv_hot.setVisibility(View.GONE);
            }

            vhInventory.tv_good.setOnClickListener(new Homepage2GoodClickListener(this, recommend, position));

            List<CommentVO> commends = recommend.getComment_list();
            if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
                commends = recommend.getShare().getComment_list();
            }
            if (commends != null && commends.size() > 0) {
                vhInventory.layout_comment.setVisibility(View.VISIBLE);
                vhInventory.layout_comment.setComments(commends);
            } else {
                vhInventory.layout_comment.setVisibility(View.GONE);
            }

            // Treasures come from the nested share for "recommend" items with a share; an empty or
            // null list hides the inventory block.
            List<TreasureVO> treasures = recommend.getTreasurelist();
            if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
                treasures = recommend.getShare().getTreasurelist();
            }
            if (treasures != null && treasures.size() > 0) {
                vhInventory.layout_inventory.setVisibility(View.VISIBLE);
                vhInventory.layout_inventory.setTreasures(treasures, null);
            } else {
                vhInventory.layout_inventory.setVisibility(View.GONE);
            }

            // Same follow and uid selection as in the photo branch, repeated for the inventory
            // holder.
            boolean isFollow = recommend.getUser() == null ? recommend.isFollow() : recommend.getUser().isFollow();
            long uid = recommend.getUser() == null ? recommend.getUid() : recommend.getUser().getUid();
            if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
                isFollow = recommend.getShare().getUser().isFollow();
                uid = recommend.getShare().getUser().getUid();
            }
            if (isFollow || uid == currentUid || (!showFollow && !recommend.getType().equals("recommend"))) {
                vhInventory.btn_follow.setVisibility(View.GONE);
            } else {
                vhInventory.btn_follow.setVisibility(View.VISIBLE);
                vhInventory.btn_follow.setOnClickListener(new Homepage2FollowClickListener(this, recommend, position));
            }

            vhInventory.tv_recommend.setOnClickListener(new Homepage2RecommendClickListener(this, recommend));
            vhInventory.tv_commend.setOnClickListener(new Homepage2CommentClickListener(this, recommend));
            boolean isAuthor = PrefsHelper.getUid() == (recommend.getUser() == null ? recommend.getUid() : recommend.getUser().getUid());
            vhInventory.img_more.setOnClickListener(new Homepage2InventoryMoreClickListener(this, recommend, position, isAuthor));
            LoginCheckClickListener l = new LoginCheckClickListener(context, uid);
            vhInventory.img_head.setOnClickListener(l);
            vhInventory.tv_nickname.setOnClickListener(l);
        } else if (type == RecommendListHelper.TYPE_USER) //用户推荐
        {
            // Forced visible on each bind because recycled rows may have it in another state.
            vhInterestUser.layout_content.setVisibility(View.VISIBLE);
            List<RecommendUserVO> list = recommend.getRecommend_user_list();
            vhInterestUser.tv_title.setText(context.getString(R.string.homepage_interest_user));
            // Passes uiHandler and the row position so events from the strip can be tied back to
            // this list entry.
            vhInterestUser.horizontalLayout.setRecommendUsers(list, uiHandler, position);
            // The delete listener receives only the position, so it acts on the row index rather
            // than on the item object.
            vhInterestUser.img_delete.setOnClickListener(new Homepage2DeleteClickListener(this, position));
        }else if (type == RecommendListHelper.TYPE_TAG) //标签推荐
        {
            List<TagVO> list = recommend.getRecommend_tag_list();
            vhInterestTag.tv_title.setText(context.getString(R.string.homepage_interest_tag));
            vhInterestTag.horizontalLayout.setTags(list, uiHandler, position);
            // Tag rows use a hide listener keyed by position, in place of the delete listener used
            // by user rows.
            vhInterestTag.img_delete.setOnClickListener(new Homepage2HideClickListener(this, position));
        }

        return view;
    }

    /**
     * Builds a what=2 message for the host: for "recommend" items with a share it sends the
     * share's comments as JSON, the share's id and content, and the outer item's share id under
     * RECOMMEND_ID; otherwise the item's own fields. pictureUrl is the base URL plus the first
     * picture path, or the empty string when there are no pictures.
     */
    void sendCommentMessage(RecommendVO recommend){
        Message msg = new Message();
        msg.what = 2;
        Bundle params = new Bundle();
        String pictureUrl = "";
        if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
            params.putString("commend_list", GsonProvider.getGson().toJson(recommend.getShare().getComment_list()));
            if (recommend.getShare().getPicture_list() != null && recommend.getShare().getPicture_list().size() > 0) {
                pictureUrl = ApiConfig.baseUrl + recommend.getShare().getPicture_list().get(0).getUrl();
            }
            params.putString("share_id", recommend.getShare().getShare_id());
            params.putString("content", recommend.getShare().getContent());

            params.putString("RECOMMEND_ID",recommend.getShare_id());

        } else {

            params.putString("commend_list", GsonProvider.getGson().toJson(recommend.getComment_list()));
            if (recommend.getPicture_list() != null && recommend.getPicture_list().size() > 0) {
                pictureUrl = ApiConfig.baseUrl + recommend.getPicture_list().get(0).getUrl();
            }
            params.putString("share_id", recommend.getShare_id());
            params.putString("content", recommend.getContent());
        }
        params.putString("pictureUrl", pictureUrl);
        msg.setData(params);
        messageHandler.sendMessage(msg);
    }

    /**
     * Builds a what=1 message with the same share_id, content and pictureUrl choice as
     * sendCommentMessage, but without a comment list or RECOMMEND_ID.
     */
    void sendShareMessage(RecommendVO recommend) {
        Message msg = new Message();
        msg.what = 1;
        Bundle params = new Bundle();
        String pictureUrl = "";
        if (recommend.getType().equals("recommend") && recommend.getShare() != null) {
            params.putString("share_id", recommend.getShare().getShare_id());
            params.putString("content", recommend.getShare().getContent());
            if (recommend.getShare().getPicture_list() != null && recommend.getShare().getPicture_list().size() > 0) {
                pictureUrl = ApiConfig.baseUrl + recommend.getShare().getPicture_list().get(0).getUrl();
            }
        } else {
            params.putString("share_id", recommend.getShare_id());
            params.putString("content", recommend.getContent());
            if (recommend.getPicture_list() != null && recommend.getPicture_list().size() > 0) {
                pictureUrl = ApiConfig.baseUrl + recommend.getPicture_list().get(0).getUrl();
            }
        }
        params.putString("pictureUrl", pictureUrl);
        msg.setData(params);
        messageHandler.sendMessage(msg);
    }

    /**
     * Colours the first occurrence of tag inside content using the login_forgot_password colour.
     * For example, content "来自Ann的推荐" with tag "Ann" gives indexOf 2, so characters 2 to 5 are
     * coloured; if the tag is absent, indexOf is -1, start stays 0 and the first tag.length
     * characters are coloured instead.
     */
    public void highlightText(TextView textView, String content, String tag) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int start = 0;
        if (content.indexOf(tag) > 0) {
            start = content.indexOf(tag);
        }
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.login_forgot_password));
        // The span covers exactly start to start plus the tag length; a tag longer than the
        // remaining text makes setSpan throw.
        builder.setSpan(redSpan, start, start + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Same span logic as highlightText, but uses the login_text_promet colour; it is used to tint
     * a tip appended after a nickname.
     */
    public void highlightPrompt(TextView textView, String content, String tag) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int start = 0;
        if (content.indexOf(tag) > 0) {
            start = content.indexOf(tag);
        }
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.login_text_promet));
        builder.setSpan(redSpan, start, start + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Sends the delete request; the callback receives this adapter and the position so it can act
     * on that row when the reply arrives.
     */
    public void deleteShare(String share_id, int position) {
        NetApi.deleteShare(share_id, new Homepage2DeleteShareCallback(this, position));
    }

    /**
     * Sends a collect request; the callback keeps the share id so the reply can be matched to the
     * share that was collected.
     */
    public void collectShare(String shareId) {
        com.garlelia.netapi.ShareApi.addCollect(shareId, new Homepage2CollectCallback(this, shareId));
    }

    /**
     * Opens the profile screen, passing the uid as a long extra under "UID".
     */
    void openPersonalInfo(long uid) {
        Intent intent = new Intent(context,  PersonalInfoActivity.class);
        intent.putExtra("UID", uid);
        context.startActivity(intent);
    }

    /**
     * Opens the tag screen, passing the tag text as a string extra under "tip_name".
     */
    void openTagsPage(String tags){
        Intent intent = new Intent(context, TagsTestActivity.class);
        intent.putExtra("tip_name", tags);
        context.startActivity(intent);
    }

    public void checkLogin() {
        long uid = PrefsHelper.getUid();
        if (uid <= 0) {

        }
    }

    /**
     * Binds the annotated fields of this instance to views found under root.
     */
    private static class ButterKnifeBase {
        public ButterKnifeBase(View root) {
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Holds views of the inventory row layout; ButterKnife fills each annotated field from the
     * matching id when the constructor runs.
     */
    public static class InventoryViewHolder {

        @Bind(R.id.layout_comment)
        CommentLinearLayout layout_comment;
        @Bind(R.id.layout_inventory)
        InventoryInfoView layout_inventory;
        @Bind(R.id.img_head)
        RoundImageView img_head;
        @Bind(R.id.tv_nickname)
        TextView tv_nickname;
        @Bind(R.id.tv_hot)
        TextView tv_hot;
        @Bind(R.id.tv_card_title)
        TextView tv_card_title;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_text_content)
        TextView tv_text_content;
        @Bind(R.id.view_line)
        View view_line;
        @Bind(R.id.tv_inventory_title)
        TextView tv_inventory_title;
        @Bind(R.id.tv_good)
        Button tv_good;
        @Bind(R.id.tv_recommend)
        TextView tv_recommend;
        @Bind(R.id.tv_commend)
        TextView tv_commend;
        @Bind(R.id.img_more)
        ImageButton img_more;
        @Bind(R.id.btn_follow)
        Button btn_follow;

        public InventoryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds views of the shared interest layout for tag rows; unlike the user holder it does not
     * bind layout_content.
     */
    public static class InterestTagViewHolder {

        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.img_delete)
        ImageButton img_delete;
        @Bind(R.id.horizontalLayout)
        HorizontalLinearLayout horizontalLayout;

        public InterestTagViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds views of the same interest layout for recommended-user rows, including the content
     * container that getView forces visible.
     */
    public static class InterestUserViewHolder {

        @Bind(R.id.layout_content)
        LinearLayout layout_content;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.img_delete)
        ImageButton img_delete;
        @Bind(R.id.horizontalLayout)
        HorizontalLinearLayout horizontalLayout;

        public InterestUserViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds views of the photo row layout, used for both photo and text items; the picture frame
     * and count badge are hidden for items without pictures.
     */
    public static class PhotoViewHolder {

        @Bind(R.id.layout_comment)
        CommentLinearLayout layout_comment;
        @Bind(R.id.img_picture)
        ImageView img_picture;
        @Bind(R.id.picture_tag_view)
        PictureFrameLayout picture_tag_view;
        @Bind(R.id.img_head)
        ImageView img_head;
        @Bind(R.id.tv_nickname)
        TextView tv_nickname;
        @Bind(R.id.tv_hot)
        TextView tv_hot;
        @Bind(R.id.tv_card_title)
        TextView tv_card_title;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_text_content)
        TextView tv_text_content;
        @Bind(R.id.view_line)
        View view_line;
        @Bind(R.id.tv_good)
        Button tv_good;
        @Bind(R.id.tv_recommend)
        TextView tv_recommend;
        @Bind(R.id.tv_commend)
        TextView tv_commend;
        @Bind(R.id.btn_follow)
        Button btn_follow;
        @Bind(R.id.tv_pcount)
        TextView tv_pcount;
        @Bind(R.id.img_more)
        ImageButton img_more;

        public PhotoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the annotated fields of this instance to views found under root when constructed.
     */
    public static class ButterKnifeBinder {
        public ButterKnifeBinder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Lets a caller receive a row position together with its share through setListener.
     */
    public interface OnShareItemListener {
        public void onItemClick(int position, ShareVO share);
    }

    /**
     * A completed share closes the stored dialog if one is open.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        dismissShareDialog();
    }

    /**
     * A failed share closes the dialog and shows a toast; the text is read through the application
     * instance rather than the adapter's context.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        dismissShareDialog();
        ToastHelper.showCustomToast(GrassApplication.getInstance().getString(R.string.share_failed));
    }

    /**
     * Nothing happens on cancel, so the dialog stays open.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Checks both null and isShowing, so it can run when no dialog was ever stored or it was
     * already dismissed.
     */
    private void dismissShareDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }
}
