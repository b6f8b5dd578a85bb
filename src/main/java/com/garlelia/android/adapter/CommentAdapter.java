/*
 * Shows a list of comments. Each row holds the author's avatar, the nickname, a posting time
 * relative to now, and the comment text. getView reads the list given at construction or through
 * setComments directly each time it builds a row. Rows inflated from item_comment_list are reused
 * through a ViewHolder kept in the view's tag.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.vo.CommentVO;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<CommentVO> comments;

	public CommentAdapter(Context context,List<CommentVO> comments) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.comments=comments;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be built before any comments arrive.
		return comments==null?0:comments.size();
	}
	public void setComments(List<CommentVO> comments){
		// A null argument is ignored: the current list stays and no redraw happens.
		if(comments!=null){
			this.comments=comments;
			notifyDataSetChanged();
		}
	}
	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_comment_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CommentVO vo=comments.get(position);
		// Each comment needs a non-null user, because the avatar and nickname are read from it.
		ImageLoader.getInstance().displayUrlTransformed(context, vo.getUser().getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, holder.img_head);
		holder.tv_nickname.setText(vo.getUser().getNickname()==null?"":vo.getUser().getNickname());
		// The time is measured from the moment the row is bound, so it only moves forward when the
		// row is redrawn.
		holder.tv_time.setText(TimeFormatter.formatRelativeTime(System.currentTimeMillis(), vo.getPosttime()));
		holder.tv_comment_content.setText(vo.getContent());
		return convertView;
	}

	

	public static class ViewHolder {

		// 头像
		@Bind(R.id.img_head)
		ImageView img_head;

		@Bind(R.id.tv_time)
		TextView tv_time;
		@Bind(R.id.tv_nickname)
		TextView tv_nickname;
		@Bind(R.id.tv_comment_content)
		TextView tv_comment_content;
		public ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}

}
