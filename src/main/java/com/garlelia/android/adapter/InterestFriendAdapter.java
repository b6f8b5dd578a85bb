/*
 * Feeds a list widget with one item_interest_friend row per TagUserVO, showing name, detail text,
 * avatar, follow state and an optional strip of shares. setUsers swaps in the backing list and
 * notifies observers. getView then reads entries by position and reuses a recycled row only when
 * it already carries a ViewHolder tag. Follow-button taps go to an
 * InterestFriendFollowClickListener built from this adapter, the user and the position.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.view.FriendShareLinearLayout;
import com.garlelia.vo.TagUserVO;

import java.util.ArrayList;
import java.util.List;

public class InterestFriendAdapter extends BaseAdapter {
	List<TagUserVO> users = new ArrayList<TagUserVO>();
	private LayoutInflater inflater;
	private Context context;
	
	Handler handler = new InterestFriendHandler(this);
	
	public InterestFriendAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the caller's list by reference and refreshes the list view; a null list makes the next
	 * getCount throw.
	 */
	public void setUsers(List<TagUserVO> users) {
		this.users = users;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		TagUserVO user = users.get(position);
		
		// A null entry yields an unfilled row with no tag, so no data or click handling is
		// attached to it.
		if (user == null) {
			contentView = inflater.inflate(R.layout.item_interest_friend, null);
		} else {
			ViewHolder holder = null;
			
			// views inflated for empty entries carry no holder
			if (contentView == null || contentView.getTag() == null) {
				contentView = inflater.inflate(R.layout.item_interest_friend, null);
				holder = new ViewHolder(contentView);
				contentView.setTag(holder);
			} else {
				holder = (ViewHolder) contentView.getTag();
			}
			
			// The picture and share containers are shown or hidden together; a null or empty share
			// list hides both.
			if (user.getShare_list() != null && user.getShare_list().size() > 0) {
				holder.layout_picture.setVisibility(View.VISIBLE);
				holder.layout_share.setVisibility(View.VISIBLE);
				holder.layout_share.setShares(user.getShare_list(), null);
			} else {
				holder.layout_picture.setVisibility(View.GONE);
				holder.layout_share.setVisibility(View.GONE);
			}
			
			holder.tv_name.setText(user.getNickname());
			// Prefers the tip and falls back to the signature only when the tip is null. For
			// example, tip null and sign "hi" shows "hi".
			holder.tv_detail.setText(user.getTip() == null ? user.getSign() : user.getTip());
			ImageLoader.getInstance().displayUrlTransformed(context, user.getAvatar(), 
					R.drawable.default_portrait, R.drawable.default_portrait, holder.img_head);
			
			// 关注显示
			if (user.getFollow() != null && user.getFollow()) {
				holder.ib_operation.setBackgroundResource(R.drawable.icon_follow2);
			} else {
				holder.ib_operation.setBackgroundResource(R.drawable.icon_follow_add2);
			}
			// A new listener is set on every bind, so a recycled button reports the current user
			// and position rather than the ones it was first created for.
			holder.ib_operation.setOnClickListener(new InterestFriendFollowClickListener(this, user, position));
		}
		
		return contentView;
	}
	
	public static class ViewHolder {
		@Bind(R.id.img_head) ImageView img_head;
		@Bind(R.id.ib_operation) ImageButton ib_operation;
		@Bind(R.id.tv_name) TextView tv_name;
		@Bind(R.id.tv_detail) TextView tv_detail;
		@Bind(R.id.layout_share) FriendShareLinearLayout layout_share;
		@Bind(R.id.layout_picture) LinearLayout layout_picture;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	
}
