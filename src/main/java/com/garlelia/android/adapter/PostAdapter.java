/*
 * Shows a feed of ShareVO posts in a list, choosing one of two row layouts by each post's type
 * string and wiring the row's like, follow, share and comment buttons. setShares, or setPaging,
 * installs the list after dropping null entries and triggers a redraw. getView then recycles or
 * inflates a row, fills it from the share and attaches fresh listeners. Like and follow clicks
 * call the network APIs; the like callbacks edit the shared shares list by row index and call
 * notifyDataSetChanged so the redrawn rows show the new state. Share and comment clicks go
 * straight to the MessageHandler supplied at construction.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.controller.MessageHandler;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.android.view.CommentLinearLayout;
import com.garlelia.android.view.InventoryInfoView;
import com.garlelia.android.view.RoundImageView;
import com.garlelia.model.Follow;
import com.garlelia.model.Good;
import com.garlelia.model.PagingImpl;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.NetCallback;
import com.garlelia.vo.ShareVO;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class PostAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    /**
     * Row type numbers returned by getViewType; text rows get 4 and every other unknown type gets
     * 5, neither of which has a named constant.
     */
    private final int photoViewType = 1;
    private final int recommendViewType = 2;
    private final int inventoryViewType = 3;
    Gson gson = new Gson();
    OnItemActionListener itemListener;
    /**
     * Receives the share and comment button clicks; it is set once, in the constructor.
     */
    MessageHandler controller;

    private static class ItemHolder {
        public ItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private static class CardHolder {
        public CardHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private static class ListHolder {
        public ListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    View.OnClickListener clickListener = new NoOpClickListener(this);
    /**
     * Message code that AddFollowCallback sends to handler after a follow request returns code
     * 500.
     */
    private final int refreshMessage = 21;
    private final int loadMoreMessage = 22;
    /**
     * Stays null until setShares runs, and getCount reports 0 rows in that state. The like
     * callbacks edit items in this list in place.
     */
    List<ShareVO> shares;

    /**
     * Holder for the item_homepage_photo layout, which is used for photo, recommend and text
     * shares. Its fields are filled by the matching ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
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

        public PhotoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_homepage_inventory rows. Compared with PhotoViewHolder it has no
     * img_picture, takes a RoundImageView avatar and adds the layout_inventory view.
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

    Handler handler = new PostHandler(this);

    private static class PostHandler extends Handler {
        /**
         * A weak reference, so messages waiting in this handler's queue do not keep the adapter
         * reachable.
         */
        private WeakReference<PostAdapter> news;

        PostHandler(PostAdapter adapter) {
            news = new WeakReference<PostAdapter>(adapter);
        }
    }

    /**
     * A null paging object is ignored, and the current list stays in place.
     */
    public void setPaging(PagingImpl<ShareVO> paging) {
        if (paging != null) {
            setShares(paging.getList());
        }
    }

    public void setShares(List<ShareVO> shares) {
        // Removes null entries from the caller's own list in place, so the list must support
        // Iterator.remove; afterwards getView can call methods on every item.
        for (Iterator<ShareVO> it = shares.iterator(); it.hasNext(); ) {
            ShareVO s = it.next();
            if (s == null)
                it.remove();
        }
        // The list is kept by reference, so it is the same list object the like callbacks later
        // edit.
        this.shares = shares;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shares == null ? 0 : shares.size();
    }

    @Override
    public Object getItem(int position) {
        return shares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public interface OnItemActionListener {
        void onItemClick(int pos, ShareVO shareVO);
    }

    public void setItemListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public PostAdapter(Context context, MessageHandler controller) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.controller = controller;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        final ShareVO share = shares.get(index);
        PhotoViewHolder photoViewHolder = null;
        InventoryViewHolder inventoryViewHolder = null;
        // photo, recommend and text share one layout but get different numbers (1, 2 and 4). A row
        // inflated for a photo share is therefore inflated again, not reused, when it is next
        // needed for a recommend share.
        final int tempViewType = getViewType(share.getType());
        // a recycled row is reused only when it was inflated for the same view type
        if (convertView == null || ((Integer) convertView.getTag(R.id.tag_key_home_item_type)).intValue() != tempViewType) {

            // Each row carries two keyed tags: tag_key_home_item_view holds the holder, and
            // tag_key_home_item_type holds the number compared above.
            if (share.getType().equals("photo") || share.getType().equals("recommend") || share.getType().equals("text")) {
                convertView = inflater.inflate(R.layout.item_homepage_photo, null);
                photoViewHolder = new PhotoViewHolder(convertView);
                convertView.setTag(R.id.tag_key_home_item_view, photoViewHolder);
            } else if (share.getType().equals("inventory")) {
                convertView = inflater.inflate(R.layout.item_homepage_inventory, null);
                inventoryViewHolder = new InventoryViewHolder(convertView);
                convertView.setTag(R.id.tag_key_home_item_view, inventoryViewHolder);
            } else {
                //else 应该加入新的type
                convertView = new View(context);
            }
            // This tag is set on every new row, including the empty View made for unknown types,
            // so the type check can read it when the row is recycled.
            convertView.setTag(R.id.tag_key_home_item_type, tempViewType);
        } else {
            // The stored type number matched, so the holder kept in the tag is of the class this
            // share needs.
            if (share.getType().equals("photo") || share.getType().equals("recommend") || share.getType().equals("text")) {
                photoViewHolder = (PhotoViewHolder) convertView.getTag(R.id.tag_key_home_item_view);
            } else if (share.getType().equals("inventory")) {
                inventoryViewHolder = (InventoryViewHolder) convertView.getTag(R.id.tag_key_home_item_view);
            } else {
                //else 应该加入新的type
            }
        }
        // A new listener replaces the one left from the row's previous item.
        convertView.setOnClickListener(new ShareClickListener(index, share));

        if (share.getType().equals("photo") || share.getType().equals("recommend") || share.getType().equals("text")) {
            // Recommend rows show a title of the form 来自<nickname>的推荐 with the nickname colored,
            // plus a divider. Other rows hide both, which also clears them from reused rows.
            if (share.getType().equals("recommend")) {
                photoViewHolder.tv_card_title.setVisibility(View.VISIBLE);
                String content = "来自" + share.getUser().getNickname() + "的推荐";
                highlightText(photoViewHolder.tv_card_title, content, share.getUser().getNickname());
                photoViewHolder.view_line.setVisibility(View.VISIBLE);
            } else {
                photoViewHolder.tv_card_title.setVisibility(View.GONE);
                photoViewHolder.view_line.setVisibility(View.GONE);
            }
            photoViewHolder.tv_nickname.setText(share.getUser().getNickname());
            long time = System.currentTimeMillis();

            // The time is shown relative to now, using the last-modified time when it is positive
            // and the post time otherwise; for example, an lmodify of 0 falls back to posttime.
            photoViewHolder.tv_time.setText(TimeFormatter.formatRelativeTime(time, share.getLmodify() > 0 ? share.getLmodify() : share.getPosttime()));
            photoViewHolder.tv_text_content.setText(share.getContent());
            photoViewHolder.tv_good.setText(String.valueOf(share.getGood_count()));
            // The selected state gives the like button its liked look. It is set in both branches
            // because the view may be recycled.
            if (share.isGood()) {
                photoViewHolder.tv_good.setSelected(true);
            } else {
                photoViewHolder.tv_good.setSelected(false);
            }

            photoViewHolder.tv_commend.setText(String.valueOf(share.getComment_count()));
            // Photo rows pass the avatar URL as it is to displayUrlTransformed, while inventory
            // rows put ApiConfig.baseUrl in front and use displayImage.
            ImageLoader.getInstance().displayUrlTransformed(context, share.getUser().getAvatar(), R.drawable.default_portrait,
                    R.drawable.default_portrait, photoViewHolder.img_head);
            // Only the first picture is shown; with no list, or an empty one, the image view is
            // hidden.
            if (share.getPicture_list() != null && share.getPicture_list().size() > 0) {
                photoViewHolder.img_picture.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayUrl(context, share.getPicture_list().get(0).getUrl(), R.drawable.default_img,
                        R.drawable.default_img, photoViewHolder.img_picture);
            } else {
                photoViewHolder.img_picture.setVisibility(View.GONE);
            }
            if (share.getComment_list() != null && share.getComment_list().size() > 0) {
                photoViewHolder.layout_comment.setVisibility(View.VISIBLE);
                photoViewHolder.layout_comment.setComments(share.getComment_list());
            } else {
                photoViewHolder.layout_comment.setVisibility(View.GONE);
            }
            // The like listener carries the row index that the like callbacks later use to find
            // the item in shares.
            photoViewHolder.tv_good.setOnClickListener(new LikeClickListener(share, index));
            // The follow button appears only when share.isFollow() is false, and only then does it
            // get a listener that follows the author.
            if (share.isFollow()) {
                photoViewHolder.btn_follow.setVisibility(View.GONE);
            } else {
                photoViewHolder.btn_follow.setVisibility(View.VISIBLE);
                photoViewHolder.btn_follow.setOnClickListener(new FollowClickListener2(share, index));
            }
            photoViewHolder.tv_recommend.setOnClickListener(new ShareMessageListener(share));
            photoViewHolder.tv_commend.setOnClickListener(new CommentShareListener(share));
        } else if (share.getType().equals("inventory")) {
            inventoryViewHolder.tv_card_title.setVisibility(View.GONE);
            inventoryViewHolder.view_line.setVisibility(View.GONE);
            inventoryViewHolder.tv_nickname.setText(share.getUser().getNickname());
            inventoryViewHolder.tv_time.setText(TimeFormatter.formatRelativeTime(System.currentTimeMillis(), share.getLmodify() > 0 ? share.getLmodify() : share.getPosttime()));
            inventoryViewHolder.tv_text_content.setText(share.getContent());
            inventoryViewHolder.tv_good.setText(String.valueOf(share.getGood_count()));
            if (share.isGood()) {
                inventoryViewHolder.tv_good.setSelected(true);
            } else {
                inventoryViewHolder.tv_good.setSelected(false);
            }
            inventoryViewHolder.tv_commend.setText(String.valueOf(share.getComment_count()));
            ImageLoader.getInstance().displayImage(context, ApiConfig.baseUrl + share.getUser().getAvatar(), R.drawable.default_portrait,
                    R.drawable.default_portrait, inventoryViewHolder.img_head);
            if (share.getComment_list() != null && share.getComment_list().size() > 0) {
                inventoryViewHolder.layout_comment.setVisibility(View.VISIBLE);
                inventoryViewHolder.layout_comment.setComments(share.getComment_list());
            } else {
                inventoryViewHolder.layout_comment.setVisibility(View.GONE);
            }
            inventoryViewHolder.layout_inventory.setTreasures(share.getTreasurelist(), null);
        } else {
            // else 应该加入新的type

        }
        return convertView;
    }

    class ShareClickListener implements View.OnClickListener {

        ShareVO share;
        int position;

        public ShareClickListener(int pos, ShareVO vo) {
            share = vo;
            position = pos;
        }

        @Override
        public void onClick(View view) {
        }
    }

    class FollowClickListener2 implements View.OnClickListener {

        ShareVO share;
        int position;

        public FollowClickListener2(ShareVO vo, int pos) {
            share = vo;
            position = pos;
        }

        @Override
        public void onClick(View view) {
            // Follows the share's author; the result arrives in AddFollowCallback, which is not
            // tied to any row.
            requestFollow(share.getUser().getUser_id());
        }
    }


    private class AddFollowCallback implements NetCallback<Follow> {

        @Override
        public void onSuccess(Request request, Response response, Follow vo) {
            // Only code 500 sends the refresh message; any other code, a null body or a network
            // failure changes nothing.
            if (vo != null && vo.getCode() == 500) {
                handler.obtainMessage(refreshMessage).sendToTarget();
            } else {

            }
        }

        @Override
        public void onFailed(Request request, IOException e) {

        }
    }

    class CommentShareListener implements View.OnClickListener {

        ShareVO share;

        CommentShareListener(ShareVO vo) {
            share = vo;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tapped share to the controller.
            controller.sendCommendShare(share);
        }
    }

    class ShareMessageListener implements View.OnClickListener {

        ShareVO share;

        ShareMessageListener(ShareVO vo) {
            share = vo;
        }

        @Override
        public void onClick(View view) {
            controller.sendShareMessage(share);
        }
    }

    /**
     * Runs when addGood returns. The item is found by the position captured when the row was
     * drawn, looked up in the list that is current when the response arrives.
     */
    class LikeSuccessCallback implements NetCallback<Good> {

        int position;

        public LikeSuccessCallback(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess(Request request, Response response, Good vo) {
            // On code 200 the like count rises by one and the item is marked liked, so a count of
            // 7 becomes 8; any other code, or a null body, leaves the item unchanged.
            if (vo != null && vo.getCode() == 200) {
                shares.get(position).setIsGood(true);
                try {
                    shares.get(position).setGood_count(shares.get(position).getGood_count() + 1);
                    shares.get(position).setIsGood(true);
                } catch (Exception e) {
                }
                // Redraws the list so the row shows the new count and selected state.
                notifyDataSetChanged();
            } else {

            }
        }

        @Override
        public void onFailed(Request request, IOException e) {

        }
    }

    class UnlikeSuccessCallback implements NetCallback<Good> {

        int position;

        public UnlikeSuccessCallback(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess(Request request, Response response, Good vo) {
            // Codes 200 and 100 both count as an unlike: the count drops by one and the item is
            // marked not liked, so 8 becomes 7.
            if (vo != null && vo.getCode() == 200) {

                try {
                    shares.get(position).setGood_count(shares.get(position).getGood_count() - 1);
                    shares.get(position).setIsGood(false);
                } catch (Exception e) {
                }
                notifyDataSetChanged();
            } else if (vo != null && vo.getCode() == 100) {
                shares.get(position).setIsGood(false);
                shares.get(position).setGood_count(shares.get(position).getGood_count() - 1);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onFailed(Request request, IOException e) {

        }
    }

    class LikeClickListener implements View.OnClickListener {

        ShareVO share;
        int position;

        public LikeClickListener(ShareVO vo, int pos) {
            share = vo;
            position = pos;
        }

        @Override
        public void onClick(View view) {
            // isGood is read at click time: a share that is not yet liked sends addGood, and a
            // liked one sends deleteGood.
            if (!share.isGood()) {
                requestLike(share.getShare_id() + "", false, position);
            } else {
                requestLike(share.getShare_id() + "", true, position);
            }

        }
    }

    class NoOpClickListener implements View.OnClickListener {

        public NoOpClickListener(PostAdapter postAdapter) {
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Maps the type string to a row type number: photo 1, recommend 2, inventory 3, text 4,
     * anything else 5. getView compares these numbers with the tag stored on a recycled row.
     */
    public int getViewType(String type) {
        if (type.equals("photo")) {
            return photoViewType;
        } else if (type.equals("recommend"))
            return recommendViewType;
        else if (type.equals("inventory")) {
            return inventoryViewType;
        } else if (type.equals("text")) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Colors one occurrence of base inside searchText. The span starts at base's first index when
     * that index is above 0, and at 0 otherwise. For example, searchText 来自abc的推荐 with base abc
     * gives index 2, so characters 2 up to 5 are colored.
     */
    public void highlightText(TextView textview, String searchText, String base) {
        SpannableStringBuilder builder = new SpannableStringBuilder(searchText);
        int startPosition = 0;
        if (searchText.indexOf(base) > 0) {
            startPosition = searchText.indexOf(base);
        }
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_forgot_password)), startPosition, startPosition + base.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(builder);
    }

    /**
     * isGood is the share's current state: false adds a like and true removes it, each with a
     * callback bound to the row's position.
     */
    void requestLike(String id, boolean isGood, final int position) {
        if (!isGood) {
            CommentGoodApi.addGood(id, new LikeSuccessCallback(position));
        } else
            CommentGoodApi.deleteGood(id, new UnlikeSuccessCallback(position));
    }

    private void requestFollow(long user_id) {
        FollowApi.addFollow(user_id, new AddFollowCallback());
    }
}
