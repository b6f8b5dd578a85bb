/*
 * List-style adapter that shows an image and a fixed caption for each item. Its methods follow the
 * ListView adapter shape, but the class extends no adapter type, so callers invoke them directly.
 * getView uses the view-holder pattern and keeps the holder in each row view's tag.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

import java.util.List;

public class InterestPersonAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Each element is a drawable resource id, which getView passes to setImageResource.
     */
    private List<Integer> items;

    public InterestPersonAdapter(Context context, List<Integer> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are added or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PersonViewHolder holder = null;
        // A row is inflated and its views are looked up only once; a recycled convertView gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_interest_person, parent, false);
            holder = new PersonViewHolder(convertView);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.img_head);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (PersonViewHolder) convertView.getTag();
        }
        holder.avatarView.setImageResource(items.get(position));
        holder.nameView.setText("some info ");
        return convertView;
    }

    private static class PersonViewHolder {
        ImageView avatarView;
        TextView nameView;

        public PersonViewHolder(View view) {
            ButterKnife.bind(view);
        }
    }
}
