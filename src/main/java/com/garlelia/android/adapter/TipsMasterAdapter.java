/*
 * Lists users with avatar, nickname, a subtitle and a follow button in a refreshable RecyclerView.
 * Binding picks the button icon from isFollow and isFans. Button taps go through
 * MasterFollowClickListener to FollowApi, whose replies reach the shared MasterFollowHandler; that
 * handler updates the users list by position and refreshes the rows. Row taps go through
 * MasterItemClickListener to MasterClickCallback. When alreadyFollowMe is set, every subtitle
 * shows one fixed string instead of the user's sign.
 */
package com.garlelia.android.adapter;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.util.AppInitializer;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.view.FlexibleDividerDecoration;
import com.garlelia.vo.IFollowUserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TipsMasterAdapter extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter implements FlexibleDividerDecoration.DividerProvider {

    /**
     * Package-visible so MasterFollowHandler can change follow flags by position. setUsers stores
     * the caller's list itself, after removing its null entries.
     */
    List<? extends IFollowUserInfo> users = new ArrayList<IFollowUserInfo>();

    /**
     * Created along with the adapter, so it is bound to the constructing thread's looper. Every
     * follow request from this adapter reports here.
     */
    Handler handler = new MasterFollowHandler(this);

    MasterClickCallback itemClickListener;

    FollowStateCallback followStateCallback;

    Drawable divider = GrassApplication.getAppContext().getResources().
            getDrawable(R.drawable.personal_update_item_divider);

    /**
     * When true, bindMasterItem shows alreadyFollowText in place of each user's sign.
     */
    private boolean alreadyFollowMe;

    /**
     * Loaded only by setAlreadyFollowMe, so it stays null until that method is called.
     */
    private String alreadyFollowText;

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        return newViewHolder(view, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return inflateViewHolder(parent, viewType, isItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        bindMasterItem((MasterViewHolder) holder, position, isItem);
    }

    public MasterViewHolder newViewHolder(View v, int viewType) {
        return new MasterViewHolder(v);
    }

    public MasterViewHolder inflateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View userItem = layoutInflater.inflate(R.layout.tips_master_item, parent, false);
        return new MasterViewHolder(userItem);
    }

    /**
     * Every view is set on each bind because holders are recycled; the follow listener and row
     * listener are also recreated on each bind.
     */
    public void bindMasterItem(MasterViewHolder holder, final int position, boolean isItem) {
        final IFollowUserInfo master = users.get(position);

        ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), master.getAvatar(),
                R.drawable.default_portrait, R.drawable.default_portrait, holder.avatar);

        holder.nickname.setText(master.getNickname());
        if (alreadyFollowMe) {
            holder.sign.setText(alreadyFollowText);
        } else {
            holder.sign.setText(master.getSign());
        }

        // A null isFollow hides the follow button, shows the more button, and attaches no follow
        // listener. Otherwise the icon is chosen as follows: not followed gives the add icon,
        // followed and a fan gives the mutual icon, and followed only gives the plain follow icon.
        if (master.isFollow() != null) {
            if (!master.isFollow()) {
                holder.followButton.setImageResource(R.drawable.icon_follow_add2);
            } else {
                if (master.isFans()) {
                    holder.followButton.setImageResource(R.drawable.icon_follow_each2);
                } else {
                    holder.followButton.setImageResource(R.drawable.icon_follow2);
                }
            }
            holder.followButton.setOnClickListener(new MasterFollowClickListener(this, master, position));
            holder.followButton.setVisibility(View.VISIBLE);
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new MasterItemClickListener(this, master));

        // Forces every row to the full screen width, overriding the width given by the layout.
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        p.width = ScreenUtils.getScreenWidth(GrassApplication.getAppContext());
        holder.itemView.setLayoutParams(p);
    }

    @Override
    public int getAdapterItemCount() {
        return users == null ? 0 : users.size();
    }

    /**
     * Nulls are removed in place through the iterator, so the list must support remove and the
     * caller's own list loses them. For example, [a, null, b] becomes [a, b], and
     * MasterFollowHandler positions then refer to indices 0 and 1. A null argument is ignored.
     */
    public void setUsers(List<? extends IFollowUserInfo> users) {
        if (users != null) {
            Iterator<? extends IFollowUserInfo> it = users.iterator();
            while (it.hasNext()) {
                IFollowUserInfo info = it.next();
                if (info == null) {
                    it.remove();
                }
            }

            this.users = users;
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(MasterClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFollowStateCallback(FollowStateCallback followStateCallback) {
        this.followStateCallback = followStateCallback;
    }

    @Override
    public Drawable getDivider(int position, RecyclerView parent) {
        return divider;
    }

    public interface MasterClickCallback {

        public void onMasterClick(IFollowUserInfo master);

    }

    public interface FollowStateCallback {

        public void onFollowStateChanged(boolean add);

    }

    /**
     * moreButton is kept as a plain View because only its visibility is changed.
     */
    public static class MasterViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;

        TextView nickname;

        TextView sign;

        ImageView followButton;

        View moreButton;

        public MasterViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.tips_master_item_image);
            nickname = (TextView) view.findViewById(R.id.tips_master_item_username);
            sign = (TextView) view.findViewById(R.id.tips_master_item_subtitle);
            followButton = (ImageView) view.findViewById(R.id.tips_master_item_follow);
            moreButton = view.findViewById(R.id.tips_master_item_more);
        }

    }

    public boolean isAlreadyFollowMe() {
        return alreadyFollowMe;
    }

    /**
     * The flag and the text take effect at the next bind; this method does not refresh the visible
     * rows itself.
     */
    public void setAlreadyFollowMe(boolean alreadyFollowMe) {
        this.alreadyFollowMe = alreadyFollowMe;
        this.alreadyFollowText = GrassApplication.getAppContext().getString(R.string.already_follow_me);
    }

}
