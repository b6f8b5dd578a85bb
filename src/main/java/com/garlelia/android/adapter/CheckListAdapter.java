/*
 * RecyclerView adapter that shows one row per title, with an icon marking whether that row is
 * checked and a click listener on each row. The lists titles, subtitles and checked are read by
 * the same position. Callers fill them through the setters and may ask each setter for a full
 * refresh. The row count comes from titles alone, so a non-null checked list must be at least as
 * long as titles. Through DecorationHost.AdapterCallback the adapter also gives a fixed edge
 * spacing and no divider for every row.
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
import com.garlelia.android.view.DecorationHost;

import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.CheckViewHolder> implements DecorationHost.AdapterCallback {

    List<String> titles;
    List<String> subtitles;
    /**
     * When this is null, bindItem sets only the title and returns before touching the icon or the
     * click listener.
     */
    List<Boolean> checked;
    /**
     * Read once, when the adapter is constructed, so GrassApplication's context must already be
     * available by then.
     */
    int padding = GrassApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.common_margin_edge);

    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CheckViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public CheckViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_item_layout, parent, false);
        return new CheckViewHolder(view);
    }

    public void bindItem(CheckViewHolder holder, int position) {
        holder.titleView.setText(titles.get(position));
        if (checked == null) {
            return;
        }
        // A checked row gets the radio icon, and an unchecked row has its image cleared with
        // resource id 0.
        if (checked.get(position)) {
            holder.checkIcon.setImageResource(R.drawable.icon_radio);
        } else {
            holder.checkIcon.setImageResource(0);
        }
        // A new listener is made on each bind so that it captures the position of the current row.
        holder.itemView.setOnClickListener(new ToggleClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    public void setTitles(List<String> titles, boolean notify) {
        // A null list is ignored and the previous titles stay; setChecked, by contrast, accepts
        // null, which drops all check marks.
        if (titles == null) {
            return;
        }
        this.titles = titles;
        // Passing notify as false lets a caller run several setters and then refresh once.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setSubtitles(List<String> subtitles, boolean notify) {
        if (subtitles == null) {
            return;
        }
        this.subtitles = subtitles;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setChecked(List<Boolean> checked, boolean notify) {
        this.checked = checked;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getSpacing(int position, RecyclerView parent) {
        // Every position gets the same spacing, whatever its index.
        return padding;
    }

    @Override
    public int getDividerSize(int position, RecyclerView parent) {
        return 0;
    }

    /**
     * Returns the same list reference that was last passed to setChecked.
     */
    public List<Boolean> getChecked() {
        return checked;
    }


    public class CheckViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView checkIcon;

        public CheckViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.check_item_title);
            checkIcon = (ImageView) itemView.findViewById(R.id.check_item_choose);
        }
    }
}
