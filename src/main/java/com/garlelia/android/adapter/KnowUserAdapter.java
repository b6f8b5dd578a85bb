/*
 * Feeds a list widget with one item_know_user row per UserCardVO, showing nickname, tip, avatar
 * and a follow button whose icon reflects follow state. setUsers replaces the backing list and
 * notifies observers. getView recycles any non-null convertView by reading its ViewHolder tag.
 * Taps on the button go to a FollowToggleListener built from this adapter, the user and the
 * position.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.vo.UserCardVO;

import java.util.ArrayList;
import java.util.List;

public class KnowUserAdapter extends BaseAdapter {
	List<UserCardVO> users = new ArrayList<UserCardVO>();
	private LayoutInflater inflater;
	private Context context;
	private Gson gson = new Gson();

	Handler handler = new FollowResultHandler(this);

	public KnowUserAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setUsers(List<UserCardVO> users) {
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
		ViewHolder holder = null;

		// Every view inflated here gets a holder tag, so a recycled view can be cast back without
		// a null check.
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.item_know_user, null);
			holder = new ViewHolder(contentView);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}

		UserCardVO user = users.get(position);
		holder.tv_name.setText(user.getNickname());
		holder.tv_detail.setText(user.getTip() == null ? "" : user.getTip());
		ImageLoader.getInstance().displayUrlTransformed(context, user.getAvatar(), R.drawable.default_portrait,
				R.drawable.default_portrait, holder.img_head);

		// 关注显示
		if (!user.isFollow()) {
			holder.ib_operation.setBackgroundResource(R.drawable.icon_follow_add2);
		} else if (user.isFans()) {
			holder.ib_operation.setBackgroundResource(R.drawable.icon_follow_each2);
		} else {
			holder.ib_operation.setBackgroundResource(R.drawable.icon_follow2);
		}

		// Set again on each call so the listener carries this position's user, also for recycled
		// rows.
		holder.ib_operation.setOnClickListener(new FollowToggleListener(this, user, position));

		return contentView;
	}

	public static class ViewHolder {
		@Bind(R.id.img_head) ImageView img_head;
		@Bind(R.id.ib_operation) ImageButton ib_operation;
		@Bind(R.id.tv_name) TextView tv_name;
		@Bind(R.id.tv_detail) TextView tv_detail;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
