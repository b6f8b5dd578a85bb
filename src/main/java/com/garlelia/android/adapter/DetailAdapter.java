/*
 * Lays out a post detail list: a header at row 0, picture rows before footerPosition, an optional
 * footer view at footerPosition, then comment rows. getViewType picks each row's kind from
 * footerPosition, and createViewHolder and getLayoutId pick the matching holder and layout.
 * bindViewHolder fills picture or comment rows using the index from getAdjustedPosition. Taps go
 * through small handler objects that read the three listener fields when the tap happens, so a
 * listener set after binding still receives the tap.
 */
package com.garlelia.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.util.ImageHelper;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.android.view.PictureFrameLayout;
import com.garlelia.model.Picture;
import com.garlelia.vo.CommentVO;

import java.util.List;

public class DetailAdapter extends HeaderFooterAdapter {

    public static final int TYPE_PICTURE = 0;
    public static final int TYPE_COMMENT = 1;

    private List<CommentVO> comments;
    private List<Picture> pictures;

    ImageClickListener imageClickListener;
    CommentClickListener commentClickListener;
    CommentLongClickListener commentLongClickListener;
    /**
     * The screen width is read once, when the adapter is built, and passed to showPictureFrame as
     * the picture width. The application context must therefore exist before construction.
     */
    int imageWidth = ScreenUtils.getScreenWidth(GrassApplication.getAppContext());

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isHeader) {
        // Header and footer rows carry no data, so binding stops before any list lookup.
        if (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER) return;
        int adjustedPosition = getAdjustedPosition(holder);
        if (holder instanceof DetailCommentViewHolder) {
            DetailCommentViewHolder viewHolder = (DetailCommentViewHolder) holder;
            CommentVO vo = comments.get(adjustedPosition);

            // The avatar and nickname are set only when the comment has a user.
            if (vo.getUser() != null) {
                ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), vo.getUser().getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, viewHolder.iconView);
                viewHolder.usernameView.setText(vo.getUser().getNickname());
            }
            viewHolder.contentView.setText(vo.getContent());
            viewHolder.timeView.setText(TimeFormatter.formatRelativeTime(TimeFormatter.getCurrentTime(), vo.getPosttime()));
            // The comment handlers receive the raw layout position, header included, while the
            // picture handler below receives the adjusted index into pictures.
            viewHolder.itemView.setOnClickListener(new CommentClickHandler(this, position, vo));
            viewHolder.itemView.setOnLongClickListener(new CommentLongClickHandler(this, position, vo));
        } else if (holder instanceof PictureViewHolder) {
            PictureViewHolder viewHolder = (PictureViewHolder) holder;
            Picture picture = pictures.get(adjustedPosition);
            // Tags are drawn into tagView, sized to the screen width, before the image itself is
            // requested.
            ImageHelper.showPictureFrame(viewHolder.tagView, picture.getUrl(), picture.getTags(), viewHolder.imageView, imageWidth,true);
            ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), picture.getUrl(), R.drawable.default_img, R.drawable.default_img, viewHolder.imageView);
            viewHolder.itemView.setOnClickListener(new ImageClickHandler(this, adjustedPosition));
        }
    }

    /**
     * With notify false the list is replaced without a refresh, so a caller can set pictures and
     * comments and refresh once on the last call. A null list is ignored.
     */
    public void setComments(List<CommentVO> comments, boolean notify) {
        if (comments != null) {
            this.comments = comments;
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    public void setPictures(List<Picture> pictures, boolean notify) {
        if (pictures != null) {
            this.pictures = pictures;
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getDataCount() {
        // Data rows are pictures plus comments; the extra footer row is added by
        // HeaderFooterAdapter.getTotalCount.
        return getPictureCount() + getCommentCount();
    }

    @Override
    public int getViewType(int position) {
        // Example with footerPosition 4: row 0 is the header, rows 1 to 3 are pictures, row 4 is
        // the footer and row 5 onward are comments. If setFooterView was never called,
        // footerPosition stays 0, so every row after row 0 counts as a comment.
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (footerView != null && position == footerPosition) {
            return TYPE_FOOTER;
        }
        return position < footerPosition ? TYPE_PICTURE : TYPE_COMMENT;
    }

    @Override
    protected int getPictureCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    protected int getCommentCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        // Any type other than picture or comment, which means the header or footer, gets a
        // HeaderViewHolder wrapping the supplied view.
        return viewType == TYPE_PICTURE ? new PictureViewHolder(itemView) : viewType == TYPE_COMMENT ? new DetailCommentViewHolder(itemView) : new HeaderViewHolder(itemView);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Header and footer return 0 because HeaderFooterAdapter.onCreateViewHolder reuses their
        // views, when they are set, instead of inflating a layout.
        return viewType == TYPE_PICTURE ? R.layout.detail_image_item_layout : viewType == TYPE_COMMENT ? R.layout.detail_comment_item_layout : 0;
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setCommentClickListener(CommentClickListener listener) {
        this.commentClickListener = listener;
    }

    public void setCommentLongClickListener(CommentLongClickListener listener) {
        this.commentLongClickListener = listener;
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        PictureFrameLayout tagView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.detail_item_iamge);
            tagView = (PictureFrameLayout) itemView.findViewById(R.id.picture_tag_view);
        }
    }

    class DetailCommentViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView usernameView;
        TextView contentView;
        TextView timeView;

        public DetailCommentViewHolder(View itemView) {
            super(itemView);
            // When handed the header or footer view, the holder skips the widget lookups and
            // leaves the fields null.
            if (itemView != headerView && itemView != footerView) {
                iconView = (ImageView) itemView.findViewById(R.id.detail_comment_icon);
                usernameView = (TextView) itemView.findViewById(R.id.detail_comment_username);
                contentView = (TextView) itemView.findViewById(R.id.detail_comment_content);
                timeView = (TextView) itemView.findViewById(R.id.detail_comment_time);
            }
        }
    }

    public interface ImageClickListener {
        /**
         * The position is the picture's index in the pictures list.
         */
        public void onImageClick(int position);
    }

    public interface CommentClickListener {
        /**
         * The position is the row's layout position, with the header row counted.
         */
        public void onCommentClick(int position, CommentVO comment);
    }

    public interface CommentLongClickListener {
        public void onCommentLongClick(int position, CommentVO comment);
    }
}
