/*
 * Shows a plain list of users with avatar, nickname and sign, and each row reports taps through
 * UserItemClickListener to UserClickCallback. setUsers swaps in the caller's list and refreshes;
 * until then the list is null and the count is 0. Its holder looks up views in user_good_more_item
 * by the tips_master_item ids.
 */
package com.garlelia.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.vo.IUserInfo;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first setUsers call, which stores the given list without copying.
     */
    private List<? extends IUserInfo> users;

    UserClickCallback userClickCallback;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUser((UserViewHolder) holder, position);
    }

    /**
     * The int parameter is the view type despite its name, and it is not used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return inflateUserHolder(parent, position);
    }

    public UserViewHolder inflateUserHolder(ViewGroup parent, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.user_good_more_item, parent, false);
        return new UserViewHolder(view);
    }

    /**
     * Each bind sets all three views and a new listener, so a recycled holder shows nothing from
     * its previous row.
     */
    public void bindUser(UserViewHolder holder, final int position) {
        final IUserInfo user = users.get(position);
        ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), user.getAvatar(),
                R.drawable.default_portrait, R.drawable.default_portrait, holder.avatar);

        holder.nickname.setText(user.getNickname());

        holder.sign.setText(user.getSign());

        holder.itemView.setOnClickListener(new UserItemClickListener(this, position, user));
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public void setUserClickCallback(UserClickCallback userClickCallback) {
        this.userClickCallback = userClickCallback;
    }

    public interface UserClickCallback {
        public void onUserClick(int position, IUserInfo info);
    }

    /**
     * A null list is ignored; an empty list replaces the data and leaves no rows.
     */
    public void setUsers(List<? extends IUserInfo> newUsers) {
        if (newUsers != null) {
            users = newUsers;
            notifyDataSetChanged();
        }
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;

        TextView nickname;

        TextView sign;

        public UserViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.tips_master_item_image);
            nickname = (TextView) view.findViewById(R.id.tips_master_item_username);
            sign = (TextView) view.findViewById(R.id.tips_master_item_subtitle);
        }

    }

}
