/*
 * Shows shared posts in a refreshable RecyclerView. Each row gets the author's avatar and
 * nickname, a relative post time, the first image and the text. The BaseRecyclerAdapter hooks
 * route to newViewHolder, inflateViewHolder and bindCollectionItem, and all of them build or fill
 * a CollectionViewHolder. Rows report taps through CollectionItemClickListener to
 * ShareClickCallback, and the DividerProvider hook gives every row the same shadow drawable.
 */
package com.garlelia.android.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.android.view.FlexibleDividerDecoration;
import com.garlelia.vo.ShareVO;

import java.util.ArrayList;
import java.util.List;

public class ShareCollectionAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter implements FlexibleDividerDecoration.DividerProvider {

    /**
     * Starts empty so the count is 0 before setShares is called. setShares stores the caller's
     * list itself rather than a copy.
     */
    List<ShareVO> shares = new ArrayList<ShareVO>();

    /**
     * Read by CollectionItemClickListener at click time; null means taps are ignored.
     */
    ShareClickCallback listener;

    /**
     * Loaded once, when the adapter is constructed, from the application context, so
     * GrassApplication.getAppContext() must already be usable at that point.
     */
    Drawable shadowDivider = GrassApplication.getAppContext().getResources()
            .getDrawable(R.drawable.shadow);

    /**
     * The base adapter supplies an already-inflated view. viewType is not used because every row
     * shares one holder type.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return newViewHolder(view, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return inflateViewHolder(parent, viewType, isItem);
    }

    /**
     * The cast holds because both creation paths return a CollectionViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        bindCollectionItem((CollectionViewHolder) holder, position, isItem);
    }

    public CollectionViewHolder newViewHolder(View v, int viewType) {
        return new CollectionViewHolder(v);
    }

    public CollectionViewHolder inflateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View userItem = layoutInflater.inflate(R.layout.my_collection_item_layout, parent, false);
        return new CollectionViewHolder(userItem);
    }

    /**
     * Holders are recycled, so each branch either sets or clears every view. Without this, a share
     * with no user would keep the previous row's avatar and name. A null share leaves the holder
     * exactly as it was last bound.
     */
    public void bindCollectionItem(CollectionViewHolder holder, int position, boolean isItem) {
        ShareVO share = shares.get(position);
        if (share != null) {
            if (share.getUser() != null) {
                ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(),
                        share.getUser().getAvatar(), R.drawable.default_portrait,
                        R.drawable.default_portrait, holder.userIcon);
                holder.userName.setText(share.getUser().getNickname());
            } else {
                // Glide.clear cancels a load still pending into this view, so an earlier row's
                // avatar cannot arrive after the image is blanked.
                Glide.clear(holder.userIcon);
                holder.userIcon.setImageDrawable(null);
                holder.userName.setText("");
            }

            // The time is computed against the clock at bind time, so the text changes only when
            // the row is bound again.
            holder.time.setText(TimeFormatter.formatRelativeTime(System.currentTimeMillis(),
                    share.getPosttime()));

            List<String> images = share.getImage_list();
            // Only the first image is shown. A null or empty list clears the header image the same
            // way a missing user clears the avatar.
            if (images != null && !images.isEmpty()) {
                ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(),
                        images.get(0), R.drawable.default_img_small2,
                        R.drawable.default_img_small2, holder.headerIcon);
            } else {
                Glide.clear(holder.headerIcon);
                holder.headerIcon.setImageDrawable(null);
            }
            holder.headerText.setText(share.getContent());

            // Each bind creates a new listener that captures this binding's position and share.
            holder.itemView.setOnClickListener(new CollectionItemClickListener(this, position, share));
        }
    }

    @Override
    public int getAdapterItemCount() {
        return shares == null ? 0 : shares.size();
    }

    /**
     * A null list is ignored and the current data stays. Any non-null list, even an empty one,
     * replaces the data and refreshes all rows.
     */
    public void setShares(List<ShareVO> shares) {
        if (shares != null) {
            this.shares = shares;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the five row views once per inflated item; the ids belong to
     * my_collection_item_layout.
     */
    public class CollectionViewHolder extends RecyclerView.ViewHolder {

        ImageView userIcon;

        TextView userName;

        TextView time;

        ImageView headerIcon;

        TextView headerText;

        public CollectionViewHolder(View view) {
            super(view);
            userIcon = (ImageView) view.findViewById(R.id.notification_comment_user_icon);
            userName = (TextView) view.findViewById(R.id.notification_comment_user_name);
            time = (TextView) view.findViewById(R.id.notification_comment_time);
            headerIcon = (ImageView) view.findViewById(R.id.comment_detail_header_icon);
            headerText = (TextView) view.findViewById(R.id.comment_detail_header_text);
        }
    }

    public void setShareClickListener(ShareClickCallback listener) {
        this.listener = listener;
    }

    public interface ShareClickCallback {

        public void onShareClick(int position, ShareVO share);

    }

    /**
     * Returns the same drawable for every position, so every row gets the shadow divider.
     */
    @Override
    public Drawable getDivider(int position, RecyclerView parent) {
        return shadowDivider;
    }

}
