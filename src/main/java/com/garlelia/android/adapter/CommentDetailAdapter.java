/*
 * Shows a header followed by comment rows, each with the author's avatar, nickname, comment text
 * and a relative post time. setComments replaces the list and refreshes it. getDataCount,
 * createViewHolder and getLayoutId give the header-aware parent adapter the row count, holder and
 * layout. bindViewHolder fills a row from the comment at the header-adjusted index.
 */
package com.garlelia.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.vo.CommentVO;

import java.util.List;

public class CommentDetailAdapter extends HeaderRecyclerAdapter {

    private List<CommentVO> comments;

    @Override
    protected int getDataCount() {
        // comments stays null until setComments gets a non-null list, so the adapter reports zero
        // data rows before then.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new CommentViewHolder(itemView);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.detail_comment_item_layout;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isHeader) {
        // The header row has no comment behind it, so binding stops before comments.get would see
        // the header's position.
        if (getItemViewType(position) == TYPE_HEADER) return;
        // The comment index comes from getAdjustedPosition, which takes the holder and not the raw
        // position, so the header row is removed from the count.
        int adjustedPosition = getAdjustedPosition(holder);
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            CommentVO vo = comments.get(adjustedPosition);
            ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), vo.getUser().getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, viewHolder.iconView);
            viewHolder.usernameView.setText(vo.getUser().getNickname());
            viewHolder.contentView.setText(vo.getContent());
            // The relative time is worked out against the clock when the row is bound, so the text
            // only changes when the row is bound again.
            viewHolder.timeView.setText(TimeFormatter.formatRelativeTime(TimeFormatter.getCurrentTime(), vo.getPosttime()));
        }
    }

    public void setComments(List<CommentVO> comments) {
        // A null list is ignored, which keeps the previous comments and skips the refresh.
        if (comments != null) {
            this.comments = comments;
            notifyDataSetChanged();
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView usernameView;
        TextView contentView;
        TextView timeView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            // The header view has no comment widgets, so the lookups are skipped for it and its
            // fields stay null.
            if (itemView != headerView) {
                iconView = (ImageView) itemView.findViewById(R.id.detail_comment_icon);
                usernameView = (TextView) itemView.findViewById(R.id.detail_comment_username);
                contentView = (TextView) itemView.findViewById(R.id.detail_comment_content);
                timeView = (TextView) itemView.findViewById(R.id.detail_comment_time);
            }
        }
    }
}
