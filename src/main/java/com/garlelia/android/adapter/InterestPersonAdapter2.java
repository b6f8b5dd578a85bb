/*
 * Shows recommended users as cards, each with an avatar, nickname and tip. Tapping a card opens
 * that user's profile through ProfileClickListener. Tapping moreView sends a follow request whose
 * result goes to removeHandler, which deletes the row and, once the list is empty, sends message
 * 501 with requestType to the callback handler. Card spacing comes from SpacingDecoration, added
 * on the first attach.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.vo.RecommendUserVO;

import java.util.List;

public class InterestPersonAdapter2 extends RecyclerView.Adapter {

	private LayoutInflater inflater;
	Context context;
	List<RecommendUserVO> users;
	Handler removeHandler = new RemoveUserHandler(this);
	Handler callback;
	/**
	 * This isn't used for display; it is only echoed back as arg1 of message 501.
	 */
	int requestType;
	private SpacingDecoration dividerDecoration;

	public InterestPersonAdapter2(Context context, Handler callback, int requestType) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.callback = callback;
		this.requestType = requestType;
	}

	public class SpacingDecoration extends RecyclerView.ItemDecoration {
		private int divider;
		private int edge;

		public SpacingDecoration(int divider, int edge) {
			this.divider = divider;
			this.edge = edge;
		}

		@Override
		public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
			// Looks the holder up by layout position; if none is found, or users is null, the
			// offsets stay zero. With three users, index 0 gets left=edge and right=divider, index
			// 1 gets right=divider and index 2 gets right=edge. A single user matches the first
			// branch, so it gets divider, not edge, on its right.
			RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
			if (holder != null && users != null) {
				int index = holder.getAdapterPosition();
				if (index == 0) {
					outRect.left = edge;
					outRect.right = divider;
				} else if (index != users.size() - 1) {
					outRect.right = divider;
				} else {
					outRect.right = edge;
				}
			}
		}
	}

	public void setUsers(List<RecommendUserVO> users) {
		this.users = users;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = inflater.inflate(R.layout.item_interest_person, viewGroup, false);
		return new InterestPersonViewHolder(view);
	}

	public static class InterestPersonViewHolder extends RecyclerView.ViewHolder {
		public ImageView avatarView;
		public TextView nameView;
		public TextView signView;
		public ImageView moreView;

		public InterestPersonViewHolder(View itemView) {
			super(itemView);
			avatarView = (ImageView) itemView.findViewById(R.id.img_head);
			nameView = (TextView) itemView.findViewById(R.id.tv_name);
			signView = (TextView) itemView.findViewById(R.id.tv_sign);
			moreView = (ImageView) itemView.findViewById(R.id.img_more);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
		InterestPersonViewHolder viewHolder = (InterestPersonViewHolder) v;
		RecommendUserVO user = users.get(i);
		viewHolder.nameView.setText(user.getNickname());
		// A null tip is written as an empty string, so a recycled holder doesn't keep the previous
		// user's tip.
		viewHolder.signView.setText(user.getTip() == null ? "" : user.getTip());
		ImageLoader.getInstance().displayUrlTransformed(context, user.getAvatar(), R.drawable.default_portrait,
				R.drawable.default_portrait, viewHolder.avatarView);
		// The index is fixed at bind time; RemoveUserHandler calls notifyDataSetChanged after a
		// removal, which rebinds rows with fresh indices.
		viewHolder.moreView.setOnClickListener(new FollowClickListener(this, user, i));
		viewHolder.itemView.setOnClickListener(new ProfileClickListener(this, user));
	}

	@Override
	public int getItemCount() {
		return (users == null) ? 0 : users.size();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// The null check keeps repeated attaches from stacking decorations, so only the first
		// RecyclerView this adapter attaches to receives one.
		if (dividerDecoration == null) {
			Resources resources = context.getResources();
			int divider = resources.getDimensionPixelOffset(R.dimen.discover_recommend_gallery_item_divider);
			int edge = resources.getDimensionPixelOffset(R.dimen.common_margin_edge);
			dividerDecoration = new SpacingDecoration(divider, edge);
			recyclerView.addItemDecoration(dividerDecoration);
		}
	}
}
