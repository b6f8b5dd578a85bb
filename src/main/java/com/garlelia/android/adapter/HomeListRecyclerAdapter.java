/*
 * Turns a list of ShareVO feed items into home-feed cards in a RecyclerView. setShares stores the
 * list, and getAdapterItemViewType maps each item's type string through viewTypeFor to a code from
 * 1 to 5. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes
 * each holder to bindPhoto, bindInventory, bindInterestUser or bindInterestTag. Those bind methods
 * fill texts, counts and images from the share and attach listener objects built with this
 * adapter, the share and often its position. Network requests for liking, collecting and deleting
 * hand their replies to callback objects that also receive the adapter, and the shares list is the
 * state every count and bind method reads.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.activity.TagsTestActivity;
import com.garlelia.android.callback.ShareCallback;
import com.garlelia.android.controller.LoginCheckClickListener;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.AppInitializer;
import com.garlelia.android.util.ImageHelper;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.android.view.CommentLinearLayout;
import com.garlelia.android.view.FlexibleDividerDecoration;
import com.garlelia.android.view.HorizontalLinearLayout;
import com.garlelia.android.view.InventoryInfoView;
import com.garlelia.android.view.PictureFrameLayout;
import com.garlelia.android.view.PopupMenuWindow;
import com.garlelia.android.view.RoundImageView;
import com.garlelia.model.Picture;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.vo.CommentVO;
import com.garlelia.vo.RecommendUserVO;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.TagVO;
import com.garlelia.vo.TreasureVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeListRecyclerAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter  implements FlexibleDividerDecoration.DividerProvider
{

    OnShareClickListener listener;
    Context context;
    /**
     * Starts as an empty list, so the count and bind paths work before setShares is called.
     * setShares later replaces it with the caller's own list, not a copy.
     */
    List<ShareVO> shares = new ArrayList();
    Gson gson = new Gson();
    Handler mainHandler;
    PopupMenuWindow popupMenu;
    /**
     * Read once in the constructor and passed to ImageHelper.showPictureFrame as the width of the
     * picture frame.
     */
    private int screenWidth;
    int screenHeight;
    /**
     * Loaded once from the application context in the constructor, not per item.
     */
    private Drawable dividerDrawable;
    /**
     * When false, bindPhoto hides every follow button, while bindInventory still shows it on
     * shares of type "recommend".
     */
    private boolean followEnabled = true;

    public static final int MSG_COLLECT_SUCCESS = 301;
    public static final int MSG_COLLECT_FAIL = 302;

    public static final int MSG_DELETE_SUCCESS = 401;
    public static final int MSG_DELETE_FAIL = 402;

    /**
     * Captured once in the constructor from DataManager. The follow-button checks compare share
     * uids with this value, while the more-button ownership check uses PrefsHelper.getUid()
     * instead.
     */
    private long currentUserId;
    ShareCallback callback = new ShareDialogListener(this);
    /**
     * This handler is the one handed, together with the card position, to the horizontal layouts
     * of both interest cards.
     */
    Handler handler = new HomeMessageHandler(this);

    public void setFollowEnabled(boolean followEnabled)
    {
        this.followEnabled = followEnabled;
    }

    /**
     * Screen size, the divider drawable and the current user id are read here once, so they stay
     * fixed for the adapter's lifetime.
     */
    public HomeListRecyclerAdapter(Context context, Handler mainHandler)
    {
        this.context = context;
        this.mainHandler = mainHandler;
        popupMenu = new PopupMenuWindow(context);
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        dividerDrawable = GrassApplication.getAppContext().getResources().getDrawable(R.drawable.shadow);
        currentUserId = DataManager.getInstance().getUserId();
    }

    public class BindingViewHolder extends RecyclerView.ViewHolder
    {
        public BindingViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class PlainViewHolder extends RecyclerView.ViewHolder
    {

        public PlainViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view codes 1 and 2. ButterKnife.bind in the constructor fills the annotated
     * fields from item_homepage_photo, so each listed id must exist in that layout.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder
    {

        @Bind(R.id.btn_follow)            Button btn_follow;
        @Bind(R.id.img_head)              ImageView img_head;
        @Bind(R.id.tv_nickname)           TextView tv_nickname;
        @Bind(R.id.tv_time)               TextView tv_time;
        @Bind(R.id.tv_text_content)       TextView tv_text_content;
        @Bind(R.id.img_picture)           ImageView img_picture;
        @Bind(R.id.picture_tag_view)      PictureFrameLayout picture_tag_view;
        @Bind(R.id.tv_good)               Button tv_good;
        @Bind(R.id.tv_recommend)          TextView tv_recommend;
        @Bind(R.id.tv_commend)            TextView tv_commend;
        @Bind(R.id.layout_comment)        CommentLinearLayout layout_comment;
        @Bind(R.id.img_more)              ImageButton img_more;
        @Bind(R.id.view_line) View view_line;
        @Bind(R.id.tv_card_title) TextView tv_card_title;

        public PhotoViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for view code 3, with its fields bound from item_homepage_inventory.
     */
    public static class InventoryViewHolder extends RecyclerView.ViewHolder
    {

        @Bind(R.id.btn_follow)            Button btn_follow;
        @Bind(R.id.img_head)              RoundImageView img_head;
        @Bind(R.id.tv_nickname)           TextView tv_nickname;
        @Bind(R.id.tv_time)               TextView tv_time;
        @Bind(R.id.tv_text_content)       TextView tv_text_content;
        @Bind(R.id.tv_inventory_title)    TextView tv_inventory_title;
        @Bind(R.id.tv_hot)                TextView tv_hot;
        @Bind(R.id.tv_good)               Button tv_good;
        @Bind(R.id.tv_recommend)          TextView tv_recommend;
        @Bind(R.id.tv_commend)            TextView tv_commend;
        @Bind(R.id.layout_inventory)      InventoryInfoView layout_inventory;
        @Bind(R.id.layout_comment)        CommentLinearLayout layout_comment;
        @Bind(R.id.img_more)              ImageButton img_more;
        @Bind(R.id.view_line) View view_line;
        @Bind(R.id.tv_card_title) TextView tv_card_title;

        public InventoryViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view code 4. It shares item_homepage_interest with the tag holder but also binds
     * layout_content.
     */
    public static class InterestUserViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.layout_content) LinearLayout layout_content;
        @Bind(R.id.tv_title)     TextView tv_title;
        @Bind(R.id.img_delete) ImageButton img_delete;
        @Bind(R.id.horizontalLayout) HorizontalLinearLayout horizontalLayout;

        public InterestUserViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for view code 5. It uses the same interest layout as the user holder, without
     * layout_content.
     */
    public class InterestTagViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_title)     TextView tv_title;
        @Bind(R.id.img_delete) ImageButton img_delete;
        @Bind(R.id.horizontalLayout) HorizontalLinearLayout horizontalLayout;

        public InterestTagViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void collectShare(String shareId)
    {
        // AddCollectCallback receives this adapter and the shareId to handle the reply.
        ShareApi.addCollect(shareId, new AddCollectCallback(this, shareId));
    }

    public void deleteShare(String shareId, int position)
    {
        // Only the position, not the share id, is handed to DeleteShareCallback along with the
        // adapter.
        ShareApi.deleteShare(shareId, new DeleteShareCallback(this, position));
    }

    public static interface OnShareClickListener
    {
        void onShareClick(int position, ShareVO share);
    }

    public void setOnShareActionListener(OnShareClickListener listener)
    {
        this.listener = listener;
    }

    private final int photoTypeBase = 101;
    private final int inventoryTypeBase = 201;

    /**
     * Codes 1 and 2 share the photo layout and holder, and codes 4 and 5 inflate the same interest
     * layout but get different holder classes. Any other code returns null; viewTypeFor keeps
     * getAdapterItemViewType within 1 to 5 by falling back to 1. The isItem flag is not used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem)
    {
        View view = null;
        RecyclerView.ViewHolder viewHolder;

        switch (viewType)
        {
            case 1:
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_photo, parent, false);
                viewHolder = new PhotoViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_inventory, parent, false);
                viewHolder = new InventoryViewHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_interest, parent, false);
                viewHolder = new InterestUserViewHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_interest, parent, false);
                viewHolder = new InterestTagViewHolder(view);
                break;
            default:
                viewHolder = null;
                break;
        }

        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v, int viewType)
    {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem)
    {
        // This assumes getItemViewType yields the same code onCreateViewHolder received for this
        // holder, so each cast below matches the holder class created there.
        switch (getItemViewType(position))
        {
            case 1:
            case 2:
                bindPhoto((PhotoViewHolder)holder, position);
                break;
            case 3:
                bindInventory((InventoryViewHolder) holder, position);
                break;
            case 4:
                bindInterestUser((InterestUserViewHolder) holder, position);
                break;
            case 5:
                bindInterestTag((InterestTagViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the interest-user card from the RecommendVO at this position; a share of any other
     * class leaves the reused holder as it was. The user list, the handler and the position go to
     * the horizontal layout, and the delete button gets a listener carrying the position.
     */
    private void bindInterestUser(InterestUserViewHolder holder, final int position)
    {
        ShareVO share = shares.get(position);
        if(share != null && share instanceof RecommendVO)
        {
            RecommendVO recommend = (RecommendVO) share;
            // Set visible on every bind, whatever state the reused holder was left in.
            holder.layout_content.setVisibility(View.VISIBLE);

            List<RecommendUserVO> recommendUserList = recommend.getRecommend_user_list();
            holder.tv_title.setText(context.getString(R.string.homepage_interest_user));

            holder.horizontalLayout.setRecommendUsers(recommendUserList, handler, position);

            holder.img_delete.setOnClickListener(new DeleteInterestUserClickListener(this, position));
        }
    }

    /**
     * Follows the same pattern as bindInterestUser, using the recommended tag list and the tag
     * title string, and has no content area to show.
     */
    private void bindInterestTag(InterestTagViewHolder holder, final int position)
    {
        ShareVO share = shares.get(position);
        if(share != null && share instanceof RecommendVO)
        {
            RecommendVO recommend = (RecommendVO) share;
            List<TagVO> recommendTagList = recommend.getRecommend_tag_list();
            holder.tv_title.setText(context.getString(R.string.homepage_interest_tag));

            holder.horizontalLayout.setTags(recommendTagList,  handler, position);

            holder.img_delete.setOnClickListener(new DeleteInterestTagClickListener(this, position));
        }
    }

    /**
     * Removes null entries from the passed list in place, through the iterator so removal during
     * the loop is allowed, then keeps that same list and redraws everything. Stripping nulls is
     * what lets getAdapterItemViewType and the bind methods call methods on shares.get(position)
     * directly. A list holding nulls must support removal. A null argument is ignored and the old
     * list stays. Example: [a, null, b] becomes [a, b] in the caller's list too, giving a count of
     * 2.
     */
    public void setShares(List<ShareVO> shares)
    {
        if (shares != null)
        {
            Iterator<ShareVO> iterator = shares.iterator();
            while (iterator.hasNext())
            {
                if (iterator.next() == null)
                {
                    iterator.remove();
                }
            }
            this.shares = shares;
            notifyDataSetChanged();
        }
    }

    /**
     * Binds a photo, text or recommend card. Each optional part is set both ways, visible or gone,
     * because holders are reused and would otherwise keep the previous share's state. It calls
     * methods on share.getType() and share.getUser() without null checks.
     */
    private void bindPhoto(PhotoViewHolder holder, final int position)
    {
        final ShareVO share = shares.get(position);

        // Only shares of type "recommend" (view code 2) show the title line, with the author's
        // nickname highlighted inside it.
        if (share.getType().equals("recommend"))
        {
            holder.tv_card_title.setVisibility(View.VISIBLE);
            highlightText(holder.tv_card_title, "来自"+share.getUser().getNickname()+"的推荐", share.getUser().getNickname());
            holder.view_line.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.tv_card_title.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
        }

        holder.tv_nickname.setText(share.getUser().getNickname());
        // Uses the last-modified time when it is positive, otherwise the post time, shown relative
        // to now. For example, lmodify 0 falls back to posttime.
        holder.tv_time.setText(TimeFormatter.formatRelativeTime(System.currentTimeMillis(), share.getLmodify() > 0 ? share.getLmodify() : share.getPosttime()));
        holder.tv_text_content.setText(share.getContent());
        holder.tv_good.setText(String.valueOf(share.getGood_count()));

        // A count of zero or below shows the label string instead of a number. The comment and
        // recommend counts below follow the same rule.
        if(share.getGood_count()>0)
        {
            holder.tv_good.setText(String.valueOf(share.getGood_count()));
        }
        else
        {
            holder.tv_good.setText(context.getString(R.string.good));
        }

        if(share.isGood())
        {
            holder.tv_good.setSelected(true);
        }
        else
        {
            holder.tv_good.setSelected(false);
        }

        if(share.getComment_count() > 0)
        {
            holder.tv_commend.setText(String.valueOf(share.getComment_count()));
        }
        else
        {
            holder.tv_commend.setText(context.getString(R.string.comment));
        }
        if(share.getRecommend_count()>0)
        {
            holder.tv_recommend.setText(String.valueOf(share.getRecommend_count()));
        }
        else
        {
            holder.tv_recommend.setText(context.getString(R.string.recomment));
        }
        ImageLoader.getInstance().displayUrlTransformed(GrassApplication.getAppContext(), share.getUser().getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, holder.img_head);
        List<Picture> pictureList = share.getPicture_list();
        // Only the first picture is shown, and only when the list is non-empty and that picture's
        // url is non-null. Its tags are drawn in a frame sized to screenWidth, and the image is
        // loaded cropped into img_picture.
        if(pictureList != null && pictureList.size() > 0 && share.getPicture_list().get(0).getUrl() != null)
        {
            holder.img_picture.setVisibility(View.VISIBLE);
            ImageHelper.showPictureFrame(holder.picture_tag_view, share.getPicture_list().get(0).getUrl(), pictureList.get(0).getTags(), holder.img_picture, screenWidth, true);
            ImageLoader.getInstance().displayUrlCropped(GrassApplication.getAppContext(), share.getPicture_list().get(0).getUrl(), R.drawable.default_img, R.drawable.default_img, holder.img_picture);
        }
        else
        {
            holder.img_picture.setVisibility(View.GONE);
        }


        if (share.getComment_list() != null && share.getComment_list().size() > 0)
        {
            // Comments appear only for a non-null, non-empty list.
            holder.layout_comment.setVisibility(View.VISIBLE);
            holder.layout_comment.setComments(share.getComment_list());
        }
        else
        {
            holder.layout_comment.setVisibility(View.GONE);
        }

        holder.tv_good.setOnClickListener(new PhotoGoodClickListener(this, share, position));
        // 关注
        if (!share.isFollow() && share.getUid() != currentUserId
                && followEnabled)
        {
            // Reached only for an author who is not followed and is not the current user, and only
            // while followEnabled is true. The listener gets the share and its position.
            holder.btn_follow.setVisibility(View.VISIBLE);
            holder.btn_follow.setOnClickListener(new PhotoFollowClickListener(this, share, position));
        }
        else
        {
            holder.btn_follow.setVisibility(View.GONE);
        }

        // 推荐

        holder.tv_recommend.setOnClickListener(new PhotoRecommendClickListener(this, share));
        // The recommend and comment taps each get their own listener holding the share but no
        // position.
        holder.tv_commend.setOnClickListener(new PhotoCommentClickListener(this, share));

        // Compares the uid stored in PrefsHelper with the share's user uid. The result goes to the
        // more-button listener along with the share and position.
        boolean isCurrentUser = PrefsHelper.getUid() == share.getUser().getUid();
        holder.img_more.setOnClickListener(new PhotoMoreClickListener(this , share, position, isCurrentUser));

        holder.itemView.setOnClickListener(new PhotoItemClickListener(this, position, share));

        // One listener, keyed by the share's uid, serves both the avatar and the nickname.
        LoginCheckClickListener clickListener = new LoginCheckClickListener(context, share.getUid());
        holder.img_head.setOnClickListener(clickListener);
        holder.tv_nickname.setOnClickListener(clickListener);

        // 设置宽一样长
        ViewGroup.LayoutParams itemParam = holder.itemView.getLayoutParams();
        // Inflating with the RecyclerView as parent gives the item RecyclerView.LayoutParams,
        // which makes this cast hold. The width is forced back to full screen width on every bind.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemParam;
        layoutParams.width = ScreenUtils.getScreenWidth(GrassApplication.getAppContext());
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Binds an inventory card much like bindPhoto, with these differences: the avatar url is
     * prefixed with ApiConfig.baseUrl and loaded with displayImage, the title line comes from the
     * share's tag, and a treasure list takes the place of the picture.
     */
    public void bindInventory(InventoryViewHolder holder, final int position)
    {
        final ShareVO share = shares.get(position);

        holder.tv_nickname.setText(share.getUser().getNickname());
        holder.tv_time.setText(TimeFormatter.formatRelativeTime(System.currentTimeMillis(), share.getLmodify() > 0 ? share.getLmodify() : share.getPosttime()));
        holder.tv_text_content.setText(share.getContent());
        ImageLoader.getInstance().displayImage(context, ApiConfig.baseUrl + share.getUser().getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, holder.img_head);

        // A non-empty tag shows the title line with the tag highlighted and makes it tappable. A
        // null or empty tag hides both the title and the divider line.
        if (!TextUtils.isEmpty(share.getTag()))
        {
            holder.tv_card_title.setVisibility(View.VISIBLE);
            highlightText(holder.tv_card_title, "来自" + share.getTag() + "的精选", share.getTag());
            holder.view_line.setVisibility(View.VISIBLE);
            holder.tv_card_title.setOnClickListener(new InventoryTagClickListener(this,share));
        }
        else
        {
            holder.tv_card_title.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
        }

        holder.tv_inventory_title.setText(share.getTitle());
        {
            if(share.getGood_count()>0)
            {
                holder.tv_good.setText(String.valueOf(share.getGood_count()));
            }
            else
            {
                holder.tv_good.setText(context.getString(R.string.good));
            }
            if(share.getComment_count() > 0)
            {
                holder.tv_commend.setText(String.valueOf(share.getComment_count()));
            }
            else
            {
                holder.tv_commend.setText(context.getString(R.string.comment));
            }
            if(share.getRecommend_count() > 0)
            {
                holder.tv_recommend.setText(String.valueOf(share.getRecommend_count()));
            }
            else
            {
                holder.tv_recommend.setText(context.getString(R.string.recomment));
            }

            if(share.isGood())
            {
                holder.tv_good.setSelected(true);
            }
            else
            {
                holder.tv_good.setSelected(false);
            }
        }

        holder.tv_good.setOnClickListener(new InventoryGoodClickListener(this,  share, position));

        List<CommentVO> commendList = share.getComment_list();
        if (commendList != null && commendList.size() > 0)
        {
            holder.layout_comment.setVisibility(View.VISIBLE);
            holder.layout_comment.setComments(commendList);
        }
        else
        {
            holder.layout_comment.setVisibility(View.GONE);
        }

        List<TreasureVO> treasureList = share.getTreasurelist();
        // The treasure strip is shown only for a non-null, non-empty list.
        if(treasureList != null && treasureList.size() > 0)
        {
            holder.layout_inventory.setVisibility(View.VISIBLE);
            holder.layout_inventory.setTreasures(treasureList, null);
        }
        else
        {
            holder.layout_inventory.setVisibility(View.GONE);
        }

        // 关注
        if (!share.isFollow() && share.getUid() != currentUserId && (followEnabled || share.getType().equals("recommend")))
        {
            // Unlike bindPhoto, the button also shows on "recommend" shares when followEnabled is
            // false, as long as the author is not followed and is not the current user.
            holder.btn_follow.setVisibility(View.VISIBLE);
            holder.btn_follow.setOnClickListener(new InventoryFollowClickListener(this, share, position));
        }
        else
        {
            holder.btn_follow.setVisibility(View.GONE);
        }

        // 推荐

        holder.tv_recommend.setOnClickListener(new InventoryRecommendClickListener(this, share));
        holder.tv_commend.setOnClickListener(new InventoryCommentClickListener(this, share));

        // Same ownership check as in bindPhoto: PrefsHelper's uid against the share user's uid.
        boolean isCurrentUser = PrefsHelper.getUid() == share.getUser().getUid();
        holder.img_more.setOnClickListener(new InventoryMoreClickListener(this , share, position, isCurrentUser));

        holder.itemView.setOnClickListener(new InventoryItemClickListener(this, position, share));

        LoginCheckClickListener clickListener = new LoginCheckClickListener(context, share.getUid());
        holder.img_head.setOnClickListener(clickListener);
        holder.tv_nickname.setOnClickListener(clickListener);

        // 设置宽一样长
        ViewGroup.LayoutParams itemParam = holder.itemView.getLayoutParams();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemParam;
        layoutParams.width = ScreenUtils.getScreenWidth(GrassApplication.getAppContext());
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(layoutParams);
    }


    /**
     * good is taken as the share's current like state: false sends addGood and true sends
     * deleteGood. Both callbacks get the adapter and the position, not the share id.
     */
    void requestLike(String share_id, boolean good, int position)
    {
        if (!good)
        {
            CommentGoodApi.addGood(share_id, new AddGoodCallback(this, position));
        }
        else
        {
            CommentGoodApi.deleteGood(share_id, new CancelGoodCallback(this, position));
        }
    }

    void openTagActivity(String tagName)
    {
        // Starts TagsTestActivity from the adapter's context, with the tag name under the
        // "tip_name" extra.
        Intent intent = new Intent(context, TagsTestActivity.class);
        intent.putExtra("tip_name", tagName);
        context.startActivity(intent);
    }

    @Override

    public int getAdapterItemCount()
    {
        // A null list counts as zero items.
        return shares == null ? 0 : shares.size();
    }

    @Override
    public int getAdapterItemViewType(int position)
    {
        // This relies on setShares having removed nulls; each share also needs a non-null type for
        // viewTypeFor.
        int result = viewTypeFor(shares.get(position).getType());

        return result;
    }

    // Maps a share type to its view type; unknown types show as photo
    public int viewTypeFor(String share_type)
    {
        // For example, "text" gives 1 like "photo", "inventory" gives 3, and an unlisted string
        // such as "video" also gives 1. Matching is case-sensitive, and equals is called on
        // share_type, so it must not be null.
        int result;
        if (share_type.equals("photo") || share_type.equals("text"))
        {
            result = 1;
        }
        else if (share_type.equals("recommend"))
        {
            result = 2;
        }
        else if (share_type.equals("inventory"))
        {
            result = 3;
        }
        else if (share_type.equals("recommendUser"))
        {
            result = 4;
        }
        else if (share_type.equals("recommendTag"))
        {
            result = 5;
        }
        else
        {
            result = 1;
        }

        return result;
    }

    public void highlightText(TextView tv_text, String text, String highlightText)
    {
        // Colors one occurrence of highlightText inside text. indexOf returns -1 when there is no
        // match, and both that case and a match at index 0 set start to 0. Example: text
        // "来自abc的推荐" with highlight "abc" gives index 2, so characters 2 to 5 (end exclusive) are
        // colored. Both callers build text around highlightText, so a match is always found.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int start;
        if (text.indexOf(highlightText) > 0)
        {
            start = text.indexOf(highlightText);
        }
        else
        {
            start = 0;
        }
        ssb.setSpan(new ForegroundColorSpan(GrassApplication.getAppContext().getResources().getColor(R.color.login_forgot_password)), start, highlightText.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setText(ssb);
    }


    @Override
    public Drawable getDivider(int position, RecyclerView parent)
    {
        // The same drawable comes back for every position, and parent is not used.
        return dividerDrawable;
    }

    /**
     * Sets the follow flag on every share by the given uid, since one author can appear in several
     * cards, then redraws the whole list so each follow button is decided again. A null list is
     * skipped with no redraw.
     */
    void updateFollowState(long uid, boolean isFollow)
    {
        if (shares != null)
        {
            for (int i = 0; i < shares.size(); i++)
            {
                if (shares.get(i).getUid() == uid)
                {
                    shares.get(i).setFollow(isFollow);
                }
            }
            notifyDataSetChanged();
        }
    }
}
