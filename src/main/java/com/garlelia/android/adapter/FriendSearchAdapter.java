/*
 * List adapter for user search results. setSearchUsers replaces the list and refreshes the view,
 * and getView recycles rows through a ViewHolder bound by ButterKnife, filling in the name, detail
 * text, avatar, an optional share strip and a follow button. The follow button's icon comes from
 * the user's follow and fans flags. Its clicks go to a SearchFollowClickHandler built from the
 * adapter, the user and the position, and a SearchFollowHandler built from the adapter is kept in
 * the handler field.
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
import com.garlelia.vo.SearchUserVO;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchAdapter extends BaseAdapter{
    /**
     * Starts empty so getCount works before any data arrives; passing null to setSearchUsers would
     * make getCount throw.
     */
    List<SearchUserVO> searchUsers = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context ;
    Handler handler = new SearchFollowHandler(this);

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes show up
     * on the next redraw.
     */
    public void setSearchUsers(List<SearchUserVO> searchUsers) {
        this.searchUsers = searchUsers;
        notifyDataSetChanged();
    }

    public FriendSearchAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return searchUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return searchUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder ;
        // Inflates a row only when no recycled view is offered; a recycled row brings its holder
        // back through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_interest_friend, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SearchUserVO user = searchUsers.get(position);

        // Recycled rows keep their old state, so both branches set the visibility; the share strip
        // is hidden when the list is null or empty.
        if(user.getShare_list()!=null&&user.getShare_list().size()>0){
            holder.layout_picture.setVisibility(View.VISIBLE);
            holder.layout_share.setShares(user.getShare_list(),null);
        }else {
            holder.layout_picture.setVisibility(View.GONE);
        }

        holder.tv_name.setText(user.getNickname());
        // Shows the tip when there is one and otherwise falls back to the sign.
        holder.tv_detail.setText(user.getTip() == null? user.getSign() : user.getTip());

        ImageLoader.getInstance().displayUrlTransformed(context,user.getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait,holder.img_head);

        // Not followed shows the add icon. When followed, getFans picks the mutual icon or the
        // plain followed one; for example, follow true and fans false gives icon_follow2.
        if(!user.getFollow()) {
            holder.ib_operation.setBackgroundResource(R.drawable.icon_follow_add2);
        } else {
            if (user.getFans()){
                holder.ib_operation.setBackgroundResource(R.drawable.icon_follow_each2);
            }else {
                holder.ib_operation.setBackgroundResource(R.drawable.icon_follow2);
            }
        }

        // A new listener is set on each bind and replaces the one left by the row's previous user
        // and position.
        holder.ib_operation.setOnClickListener(new SearchFollowClickHandler(FriendSearchAdapter.this,user,position));
        return convertView;
    }

    public static class ViewHolder {
        public ViewHolder(View root){
            ButterKnife.bind(this,root);
        }
        @Bind(R.id.img_head) ImageView img_head;
        @Bind(R.id.ib_operation) ImageButton ib_operation;
        @Bind(R.id.tv_name) TextView tv_name;
        @Bind(R.id.tv_detail) TextView tv_detail;
        @Bind(R.id.layout_picture) LinearLayout layout_picture;
        @Bind(R.id.layout_share) FriendShareLinearLayout layout_share;
    }
}
