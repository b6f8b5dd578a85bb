/*
 * Shows Privilege entries in item_privilege rows with name and promet text, reusing rows through a
 * ViewHolder in each view's tag. A row shows img_icon only when its key matches selectedKey,
 * ignoring case. selectedKey starts as the first privilege's key, or as an empty string when the
 * list is null or empty. setSelectedKey only stores the key.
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
import com.garlelia.android.util.Logger;
import com.garlelia.model.Privilege;

import java.util.List;

public class SharePrivilegeAdapter extends BaseAdapter
{
    private Context             context;
    private LayoutInflater      inflater;
    /**
     * Holds the caller's list as is; a null list makes getCount throw.
     */
    private List<Privilege>     privileges;
    private String              selectedKey = "";

    public SharePrivilegeAdapter(Context context, List<Privilege> privileges) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.privileges = privileges;

        // For keys ["a", "b"], selectedKey starts as "a", so the first row shows its icon.
        if (privileges != null && privileges.size()>0)
            selectedKey = privileges.get(0).getKey();
    }

    public String getSelectedKey(){
        return selectedKey;
    }

    /**
     * No notifyDataSetChanged, so rows already on screen keep their old icon state until the list
     * redraws.
     */
    public void setSelectedKey(String selectedKey){
        this.selectedKey = selectedKey;
    }

    @Override
    public int getCount() {
        return privileges.size();
    }

    @Override
    public Object getItem(int i) {
        return privileges.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ViewHolder viewHolder;

        if (view == null) {
            view = inflater.inflate(R.layout.item_privilege, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) view.getTag();

        final Privilege item = privileges.get(i);
        viewHolder.tv_name.setText(item.getName());
        viewHolder.tv_promet.setText(item.getPromet());

        // Logs each bound row's key next to the selected key at warn level.
        Logger.warn("init",item.getKey() + "   " + selectedKey);
        // "VIP" matches "vip". A privilege whose key is null makes this call throw.
        if (item.getKey().equalsIgnoreCase(selectedKey))
            viewHolder.img_icon.setVisibility(View.VISIBLE);
        else
            viewHolder.img_icon.setVisibility(View.GONE);

        return view;
    }

    public static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_promet)
        TextView tv_promet;
        @Bind(R.id.img_icon)
        ImageView img_icon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
