/*
 * Feeds a list of contact users. Each row shows the user's nickname, tip and avatar, plus a follow
 * button whose icon reflects the follow state. Rows are inflated once from item_know_user and
 * reused through a ViewHolder stored as the view's tag. setContacts swaps in a whole list and
 * redraws the rows. Each row's button gets a new AddFollowClickListener holding this adapter, the
 * user and the row position. The adapter also keeps an AddContactMessageHandler built around
 * itself.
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
import com.garlelia.vo.ContactUserVO;

import java.util.ArrayList;
import java.util.List;

public class AddContactAdapter extends BaseAdapter{
	Handler handler;
	private Gson gson=new Gson();
	/**
	 * Starts empty, so getCount returns 0 before setContacts is called. setContacts stores the
	 * caller's list reference rather than a copy.
	 */
	List<ContactUserVO> contacts=new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    public AddContactAdapter(Context context){
    	handler=new AddContactMessageHandler(this);
    	this.context=context;
    	inflater=LayoutInflater.from(context);
    }
	public void setContacts(List<ContactUserVO> contacts) {
		this.contacts = contacts;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder holder=null;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.item_know_user, null);
            holder=new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
        	holder=(ViewHolder) contentView.getTag();
        }
		ContactUserVO vo=contacts.get(position);
		holder.tv_name.setText(vo.getNickname());
		holder.tv_detail.setText(vo.getTip()==null?"":vo.getTip());
		ImageLoader.getInstance().displayUrlTransformed(context, vo.getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, holder.img_head);
		if (vo.isFollow() == false) {
			// 未关注,显示关注
			holder.ib_operation.setBackgroundResource(R.drawable.icon_follow_add2);
		} else {
			// 已关注
			if (vo.isFans() == false) {
				// 单方向关注
				holder.ib_operation.setBackgroundResource(R.drawable.icon_follow2);
			} else {
				// 互为粉丝显示相互关注图标
				holder.ib_operation.setBackgroundResource(R.drawable.icon_follow_each2);
			}
		}
		// A new listener is set on every bind because a recycled row would otherwise keep the
		// previous user's listener.
		holder.ib_operation.setOnClickListener(new AddFollowClickListener(this,vo,position));
		return contentView;
		
	}
	public static class ViewHolder {
		@Bind(R.id.img_head)
	    ImageView img_head;
		@Bind(R.id.ib_operation)
	    ImageButton ib_operation;
		@Bind(R.id.tv_name)
	    TextView tv_name;
		@Bind(R.id.tv_detail)
	    TextView tv_detail;
	     public ViewHolder(View v) {
	    	 ButterKnife.bind(this, v);
	     }
	}

}
