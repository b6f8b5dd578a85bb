/*
 * Binds recommendations into a RecyclerView list built on HeaderRecyclerAdapter, reusing the
 * comment notice row layout and its view ids. Each row shows the recommender's avatar, nickname,
 * relative post time and text, plus the first thumbnail and text of the recommended share. Taps on
 * the avatar or name open that user's profile, and row taps reach the OnRecommendClickListener set
 * here through RecommendClickListener.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.controller.UserProfileClickListener;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.android.view.FlexibleDividerDecoration;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareUserVO;
import com.garlelia.vo.ShareVO;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends HeaderRecyclerAdapter implements FlexibleDividerDecoration.DrawableProvider {

	Context context;

	/**
	 * Begins empty, and setItems skips null, so after construction this never becomes null.
	 */
	private List<RecommendVO> items = new ArrayList<RecommendVO>();

	/**
	 * RecommendClickListener looks this up only when a row is tapped; null makes row taps do
	 * nothing.
	 */
	OnRecommendClickListener listener;

	Drawable shadow;

	public RecommendAdapter(Context context) {
		this.context = context;
		shadow = context.getResources().getDrawable(R.drawable.shadow);
	}

	@Override
	protected int getDataCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
		return new RecommendViewHolder(view);
	}

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean isHeader) {
		// Items are indexed with the base class's adjusted position for this holder rather than
		// the raw position.
		int realPosition = getAdjustedPosition(viewHolder);
		if (viewHolder instanceof RecommendViewHolder) {
			RecommendViewHolder holder = (RecommendViewHolder) viewHolder;
			RecommendVO notice = items.get(realPosition);

			ShareUserVO user = notice.getUser();
			ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), user.getAvatar(),
					R.drawable.default_portrait, R.drawable.default_portrait, holder.iconView);
			holder.nameView.setText(user.getNickname());
			// The relative time is computed against the clock at bind time and stays fixed until
			// the row is bound again.
			long currentTime = System.currentTimeMillis();
			holder.timeView.setText(TimeFormatter.formatRelativeTime(currentTime, notice.getPosttime()));
			holder.contentView.setText(notice.getContent());

			// Unlike the comment notice adapter, this shows the share directly, without unwrapping
			// a nested share.
			ShareVO share = notice.getShare();
			List<String> thumbnails = share.getImage_list();
			// With no images, Glide's request for this view is cleared and the drawable set to
			// null, so a recycled row shows no stale thumbnail.
			if (thumbnails != null && !thumbnails.isEmpty()) {
				ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), thumbnails.get(0),
						R.drawable.default_img_small, R.drawable.default_img_small2, holder.imageView);
			} else {
				Glide.clear(holder.imageView);
				holder.imageView.setImageDrawable(null);
			}
			holder.shareTextView.setText(share.getContent());

			UserProfileClickListener listener = new UserProfileClickListener(context, user.getUid());
			holder.iconView.setOnClickListener(listener);
			holder.nameView.setOnClickListener(listener);
			// The row listener receives the raw bind position along with the RecommendVO.
			holder.itemView.setOnClickListener(new RecommendClickListener(this, position, notice));
		}
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.notification_comment_item_layout;
	}

	public class RecommendViewHolder extends RecyclerView.ViewHolder {

		ImageView iconView;

		TextView nameView;

		TextView contentView;

		TextView timeView;

		ImageView imageView;

		TextView shareTextView;

		public RecommendViewHolder(View itemView) {
			super(itemView);
			// Holders wrapping headerView skip every lookup and keep null fields.
			if (itemView != headerView) {
				this.iconView = (ImageView) itemView.findViewById(R.id.notification_comment_user_icon);
				this.nameView = (TextView) itemView.findViewById(R.id.notification_comment_user_name);
				this.contentView = (TextView) itemView.findViewById(R.id.notification_comment_content);
				this.timeView = (TextView) itemView.findViewById(R.id.notification_comment_time);
				this.imageView = (ImageView) itemView.findViewById(R.id.comment_detail_header_icon);
				this.shareTextView = (TextView) itemView.findViewById(R.id.comment_detail_header_text);
			}
		}
	}

	public void setItems(List<RecommendVO> items) {
		if (items != null) {
			// Stores the given list by reference; a null list is ignored and nothing is refreshed.
			this.items = items;
			notifyDataSetChanged();
		}
	}

	public void setOnItemClickListener(OnRecommendClickListener listener) {
		this.listener = listener;
	}

	public interface OnRecommendClickListener {
		void onItemClick(int position, RecommendVO comment);
	}

	@Override
	public Drawable drawableProvider(int position, RecyclerView parent) {
		return shadow;
	}

}
