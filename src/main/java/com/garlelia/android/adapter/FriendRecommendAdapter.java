/*
 * Shows a header followed by user rows. Each row has an avatar, a name, a tip or signature line,
 * an optional strip of the user's shares and a follow toggle button. Tapping the button sends a
 * follow or unfollow request through FollowClickHandler, and FollowHandler gets the result on
 * handler, updates users and refreshes. Tapping elsewhere on the row goes to the registered
 * TagUserClickListener through UserClickHandler.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.view.FriendShareLinearLayout;
import com.garlelia.vo.TagUserVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户列表适配器，支持关注/取消关注
 *
 */
public class FriendRecommendAdapter extends HeaderRecyclerAdapter {

    private Context context;
    TagUserClickListener userClickListener;
    /**
     * The list starts empty rather than null, but setUsers can still replace it with null, which
     * getDataCount treats as zero rows.
     */
    List<TagUserVO> users = new ArrayList<>();
    /**
     * The Handler is built with the no-argument constructor, so the adapter must be created on a
     * thread with a Looper, and follow results are handled on that thread.
     */
    Handler handler = new FollowHandler(this);

    public FriendRecommendAdapter(Context context) {
        this.context = context;
    }

    public interface TagUserClickListener {
        void onUserClick(TagUserVO vo);
    }

    public void setOnUserClickListener(TagUserClickListener listener) {
        this.userClickListener = listener;
    }

    @Override
    protected int getDataCount() {
        return users == null ? 0 : users.size();
    }

    public void setUsers(List<TagUserVO> users) {
        // The list is kept by reference, so changes the caller later makes to it appear on the
        // next refresh. Null is accepted here as well.
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_interest_friend;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new FriendViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isHeader) {
        // The header row has no user, so binding stops early.
        if (getViewType(position) == TYPE_HEADER) return;
        if (holder instanceof FriendViewHolder) {
            FriendViewHolder viewHolder = (FriendViewHolder) holder;
            // getDataPosition turns the row position into an index into users. The same index goes
            // to FollowClickHandler so that the reply updates this entry.
            TagUserVO vo = users.get(getDataPosition(position));
            // When the user has no shares, both the picture container and the share strip are
            // hidden, so a reused row does not keep a previous user's strip.
            if (vo.getShare_list() != null && vo.getShare_list().size() > 0) {
                viewHolder.pictureLayout.setVisibility(View.VISIBLE);
                viewHolder.shareListView.setVisibility(View.VISIBLE);
                viewHolder.shareListView.setShares(vo.getShare_list(), null);
            } else {
                viewHolder.pictureLayout.setVisibility(View.GONE);
                viewHolder.shareListView.setVisibility(View.GONE);
            }
            viewHolder.nameView.setText(vo.getNickname());
            // The tip takes priority; the signature shows only when the tip is null.
            viewHolder.detailView.setText(vo.getTip() == null ? vo.getSign() : vo.getTip());
            ImageLoader.getInstance().displayUrlTransformed(context, vo.getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, viewHolder.avatarView);
            // A null follow flag is drawn as not followed, which matches what FollowClickHandler
            // sends on a tap.
            if (vo.getFollow() != null && vo.getFollow()) {
                viewHolder.followButton.setBackgroundResource(R.drawable.icon_follow2);
            } else {
                viewHolder.followButton.setBackgroundResource(R.drawable.icon_follow_add2);
            }
            //关注/取消
            viewHolder.followButton.setOnClickListener(new FollowClickHandler(this, vo, getDataPosition(position)));
            //点击看用户
            viewHolder.itemView.setOnClickListener(new UserClickHandler(this, vo));
        }
    }

    private static class FriendViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;

        ImageButton followButton;

        TextView nameView;

        TextView detailView;

        FriendShareLinearLayout shareListView;

        LinearLayout pictureLayout;

        public FriendViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.img_head);
            followButton = (ImageButton) itemView.findViewById(R.id.ib_operation);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            detailView = (TextView) itemView.findViewById(R.id.tv_detail);
            shareListView = (FriendShareLinearLayout) itemView.findViewById(R.id.layout_share);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.layout_picture);
        }
    }
}
