/*
 * Lists like notices. Each row shows the first picture and text of the liked share, a subtitle
 * naming one liker with the like count, and a divider under every row except the last. Row taps
 * reach the OnTopicClickListener through TopicClickListener with the bound position and notice.
 */
package com.garlelia.android.adapter;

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
import com.garlelia.model.Picture;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.rich.GoodNoticeVO;

import java.util.ArrayList;
import java.util.List;

public class RecommendTopicsAdapter extends RecyclerView.Adapter {

	/**
	 * Starts empty, and setItems ignores null, so bindItem always has a list to index.
	 */
	private List<GoodNoticeVO> items = new ArrayList<GoodNoticeVO>();

	OnTopicClickListener listener;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindItem((RecommendTopicsViewHolder) viewHolder, i);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createItem(viewGroup, i);
	}

	public class RecommendTopicsViewHolder extends RecyclerView.ViewHolder {

		ImageView iconView;
		TextView tagTitleView;
		TextView subtitleView;
		View dividerView;

		public RecommendTopicsViewHolder(View itemView) {
			super(itemView);
			this.iconView = (ImageView) itemView.findViewById(R.id.recommend_topics_icon);
			this.tagTitleView = (TextView) itemView.findViewById(R.id.recommend_topics_tag_title);
			this.subtitleView = (TextView) itemView.findViewById(R.id.recommend_topics_subtitle);
			this.dividerView = itemView.findViewById(R.id.recommend_topics_divider);
		}
	}

	public interface OnTopicClickListener {
		void onItemClick(int position, GoodNoticeVO notice);
	}

	public RecommendTopicsViewHolder createItem(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.recommend_topics_item, parent, false);
		return new RecommendTopicsViewHolder(view);
	}

	public void bindItem(RecommendTopicsViewHolder holder, int position) {
		GoodNoticeVO notice = items.get(position);
		ShareVO share = notice.getShare();
		 // A "recommend" share is a RecommendVO. Its inner share, when present, supplies the
		 // picture and text; otherwise the wrapper's own are used.
		 if (share.getType().equals("recommend")) {
			 RecommendVO recommend = (RecommendVO) share; 
			 if (recommend.getShare() != null) {
				 share = recommend.getShare(); 
			 }
		 }
		// Only the first Picture's URL is loaded; a null or empty list clears Glide's request and
		// the image, so recycled rows show nothing stale.
		List<Picture> thumbnails = share.getPicture_list();
		if (thumbnails != null && !thumbnails.isEmpty()) {
			ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), thumbnails.get(0).getUrl(),
					R.drawable.default_img_small, R.drawable.default_img_small, holder.iconView);
		} else {
			Glide.clear(holder.iconView);
			holder.iconView.setImageDrawable(null);
		}
		holder.tagTitleView.setText(share.getContent());
		int userNum = notice.getUser_count();
		String nickname = notice.getUser().getNickname();
		// Exactly one liker gives the nickname followed by the one-person text. Any other count,
		// including 0, uses the "等N人" form: nickname "abc" with a count of 3 gives "abc 等3人赞了".
		if (userNum == 1) {
			holder.subtitleView.setText(nickname + "1人赞了");
		} else {
			holder.subtitleView.setText(nickname + " 等" + notice.getUser_count() + "人赞了");
		}

		// recycled holders must show the divider again unless they hold the last item
		if (position == getItemCount() - 1) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}

		// The position is fixed when bound; setItems refreshes all rows, so a new list gets fresh
		// positions.
		holder.itemView.setOnClickListener(new TopicClickListener(this, position, notice));
	}

	@Override
	public int getItemCount() {
		return (items == null) ? 0 : items.size();
	}

	public void setItems(List<GoodNoticeVO> items) {
		if (items != null) {
			this.items = items;
			notifyDataSetChanged();
		}
	}

	public void setOnItemClickListener(OnTopicClickListener listener) {
		this.listener = listener;
	}
}
