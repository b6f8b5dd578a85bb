/*
 * List adapter for friend categories. Each UserInfoStaticVO row shows a name, a user count and an
 * icon, and the icon comes from the item itself or is chosen from its type string. setTypes swaps
 * the list along with a separate count, which only decides whether the count area appears on the
 * one row whose info text matches a fixed label. Rows are recycled through a ViewHolder bound by
 * ButterKnife.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.vo.UserInfoStaticVO;

import java.util.List;

public class FriendTypeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context ;
    private List<UserInfoStaticVO> types;
    /**
     * Set only through setTypes and 0 after construction, so the count area stays hidden until a
     * positive value is supplied.
     */
    private int count;

    public void setTypes(List<UserInfoStaticVO> types,int count) {
        this.types = types;
        this.count = count;
        notifyDataSetChanged();
    }

    /**
     * The list must not be null, since getCount calls size on it directly.
     */
    public FriendTypeAdapter(Context context, List<UserInfoStaticVO> types){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.types= types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_friendtype_list, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final UserInfoStaticVO temp = types.get(position);
        // Only the row whose info equals this label can show layout_count, and only when count is
        // positive; every other row hides it, which also resets recycled rows. A null info throws
        // NullPointerException here.
        if(temp.getInfo().equals("朋友的朋友")) {
            if(count>0) {
                holder.layout_count.setVisibility(View.VISIBLE);

            }else {
                holder.layout_count.setVisibility(View.GONE);

            }
        }else {
            holder.layout_count.setVisibility(View.GONE);
        }
        // A positive icon resource always wins. Otherwise the type picks a drawable: edu, work,
        // skill, business and hometown each have their own, any other type reuses the work icon,
        // and a null type clears the background with 0.
        if (temp.getIcon()>0){
            holder.img_head.setBackgroundResource(temp.getIcon());
        } else{

                String type = temp.getType();
                if (type!=null) {
                    if (type.equals("edu")) {
                        holder.img_head.setBackgroundResource(R.drawable.icon_friend5);
                    }else if (type.equals("work")) {
                        holder.img_head.setBackgroundResource(R.drawable.icon_friend4);
                    }else if (type.equals("skill")) {
                        holder.img_head.setBackgroundResource(R.drawable.icon_friend6);
                    }else if (type.equals("business")) {
                        holder.img_head.setBackgroundResource(R.drawable.icon_friend7);
                    }else if (type.equals("hometown")) {
                        holder.img_head.setBackgroundResource(R.drawable.icon_friend8);
                    }else {
                        holder.img_head.setBackgroundResource(R.drawable.icon_friend4);
                    }
                } else {
                    holder.img_head.setBackgroundResource(0);
                }

        }

        holder.tv_name.setText(temp.getInfo());
        // Appending an empty string turns the count into text; passing the int directly would be
        // read as a string resource id.
        holder.tv_count.setText(temp.getUsercount()+"");

        return convertView;
    }


    public static class ViewHolder {
        public ViewHolder(View root){
            ButterKnife.bind(this,root);
        }
        @Bind(R.id.img_head) ImageView img_head;
        @Bind(R.id.tv_count) TextView tv_count;
        @Bind(R.id.tv_name) TextView tv_name;
        @Bind(R.id.layout_count) RelativeLayout layout_count;
    }
}
