/*
 * Binds comment notices into a RecyclerView list built on HeaderRecyclerAdapter, which provides
 * headerView and getAdjustedPosition, while this class supplies the count, layout, holders and
 * binding. Each row shows the commenter's avatar, name, relative time and text, plus a thumbnail
 * and the text of the share that was commented on. Taps on the avatar or name open the commenter's
 * profile, and row taps reach the listener set here through CommentNoticeClickListener.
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
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.SimpleUserVO;
import com.garlelia.vo.rich.CommentNoticeVO;

import java.util.ArrayList;
import java.util.List;

public class CommentNoticeAdapter extends HeaderRecyclerAdapter implements FlexibleDividerDecoration.DrawableProvider {

	private Context context;

	/**
	 * Starts as an empty list, and setComments ignores null, so this list never becomes null here.
	 */
	private List<CommentNoticeVO> comments = new ArrayList<CommentNoticeVO>();

	/**
	 * CommentNoticeClickListener reads this only when a row is tapped, so a listener set after
	 * binding still receives taps on rows already bound; while it is null, row taps do nothing.
	 */
	OnCommentClickListener listener;

	Drawable shadow;

	public CommentNoticeAdapter(Context context) {
		this.context = context;
		shadow = context.getResources().getDrawable(R.drawable.shadow);
	}

	@Override
	protected int getDataCount() {
		return (comments == null) ? 0 : comments.size();
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
		return new CommentNoticeViewHolder(view);
	}

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean isHeader) {
		// realPosition, not position, is the index into comments; it is taken from the holder
		// through the base class.
		int realPosition = getAdjustedPosition(viewHolder);
		if (viewHolder instanceof CommentNoticeViewHolder) {
			CommentNoticeViewHolder holder = (CommentNoticeViewHolder) viewHolder;
			CommentNoticeVO notice = comments.get(realPosition);

			SimpleUserVO commentUser = notice.getComment().getUser();
			ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), commentUser.getAvatar(),
					R.drawable.default_portrait, R.drawable.default_portrait, holder.iconView);
			holder.nameView.setText(commentUser.getNickname());
			long currentTime = System.currentTimeMillis();
			holder.timeView.setText(TimeFormatter.formatRelativeTime(currentTime, notice.getComment().getPosttime()));
			holder.contentView.setText(notice.getComment().getContent());

			ShareVO share = notice.getShare();
			 // A share of type "recommend" is a RecommendVO wrapping another share. When that
			 // inner share is present, its images and text are shown; otherwise the wrapper itself
			 // is used.
			 if (share.getType().equals("recommend")) {
				 RecommendVO recommend = (RecommendVO) share; 
				 if (recommend.getShare() != null) {
					 share = recommend.getShare(); 
				 }
			 }
			List<String> thumbnails = share.getImage_list();
			// Only the first image is shown. With no images, Glide's request for the view is
			// cleared and the drawable removed, so a recycled holder doesn't keep the previous
			// row's picture.
			if (thumbnails != null && !thumbnails.isEmpty()) {
				ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), thumbnails.get(0),
						R.drawable.default_img_small, R.drawable.default_img_small2, holder.imageView);
			} else {
				Glide.clear(holder.imageView);
				holder.imageView.setImageDrawable(null);
			}
			holder.shareTextView.setText(share.getContent());

			UserProfileClickListener listener = new UserProfileClickListener(context, commentUser.getUid());
			holder.iconView.setOnClickListener(listener);
			holder.nameView.setOnClickListener(listener);
			holder.itemView.setOnClickListener(new CommentNoticeClickListener(this, position, notice));
		}
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.notification_comment_item_layout;
	}

	public class CommentNoticeViewHolder extends RecyclerView.ViewHolder {

		ImageView iconView;

		TextView nameView;

		TextView contentView;

		TextView timeView;

		ImageView imageView;

		TextView shareTextView;

		public CommentNoticeViewHolder(View itemView) {
			super(itemView);
			// When the holder wraps the base class's headerView, no lookups happen and every field
			// stays null.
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

	public void setComments(List<CommentNoticeVO> comments) {
		if (comments != null) {
			// The caller's list is kept by reference, not copied; a null argument leaves the
			// current list and display unchanged.
			this.comments = comments;
			notifyDataSetChanged();
		}
	}

	public void setOnCommentClickListener(OnCommentClickListener listener) {
		this.listener = listener;
	}

	public interface OnCommentClickListener {
		void onCommentClick(int position, CommentNoticeVO comment);
	}

	@Override
	public Drawable drawableProvider(int position, RecyclerView parent) {
		return shadow;
	}
}
