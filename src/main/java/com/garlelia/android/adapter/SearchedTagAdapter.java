/*
 * Lists tag search results in item_search_tag rows, reusing rows through a ViewHolder in each
 * view's tag. Each row takes one of three forms, tested in order: a tag already in addedTags shows
 * the added label; a tag equal to the current query shows the create row, with an add icon
 * clicking to a SearchedTagClickListener; any other tag shows its plain name. createTag sends a
 * tag to TagApi with a SearchTagCallback holding this adapter and that tag. setQuery and setTags
 * only store values, while setAddedTags also redraws.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.garlelia.android.R;
import com.garlelia.netapi.TagApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchedTagAdapter extends BaseAdapter
{
    private Context             context;
    private LayoutInflater      inflater;
    private List<String>        tags     = new ArrayList<>();
    private HashMap<String,String> addedTags = new HashMap<>();
    /**
     * Compared to each tag with equals. While it is null, no row becomes the create row.
     */
    private String              query;
    Gson                        gson     = new Gson();
    /**
     * Package-visible, set only by the constructor.
     */
    Handler                     handler;

    public SearchedTagAdapter(Context context,HashMap<String,String> addedTags, Handler handler) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addedTags = addedTags;
        this.handler = handler;
    }

    /**
     * Returns the held map itself, so changes made through it affect how rows render.
     */
    public HashMap<String,String> getAddedTags() {
        return addedTags;
    }

    /**
     * Stores the query without redrawing; rows pick it up on the next getView.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public void setAddedTags(HashMap<String,String> addedTags) {
        this.addedTags = addedTags;
        notifyDataSetChanged();
    }

    /**
     * Unlike setAddedTags, no notifyDataSetChanged is called, so the list shows the new tags only
     * once something else triggers a redraw.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;

    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int i) {
        return tags.get(i);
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
            view = inflater.inflate(R.layout.item_search_tag, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) view.getTag();

        final String item = tags.get(i);

        // The added check runs first. For query "red", tags ["red", "blue"] and addedTags
        // containing "red", "red" shows as added rather than as the create row. containsKey means
        // a key mapped to null still counts as added.
        if (addedTags.containsKey(item)){
            viewHolder.layout_create.setVisibility(View.GONE);
            viewHolder.tv_only_name.setVisibility(View.VISIBLE);
            viewHolder.tv_only_name.setText(item);
            viewHolder.tv_state.setBackgroundResource(0);
            viewHolder.tv_state.setText(context.getString(R.string.publish_added));
            // Clears any listener left on a recycled view that was once the create row.
            viewHolder.tv_state.setOnClickListener(null);
        }else if (query != null && query.equals(item)){
            viewHolder.layout_create.setVisibility(View.VISIBLE);
            viewHolder.tv_only_name.setVisibility(View.GONE);
            viewHolder.tv_name.setText(item);
            viewHolder.tv_promet.setText(context.getString(R.string.publish_search_tag_promet));
            viewHolder.tv_state.setBackgroundResource(R.drawable.head_icon_add);
            viewHolder.tv_state.setText("");
            // The listener gets this adapter and the tag, which is the query text.
            viewHolder.tv_state.setOnClickListener(new SearchedTagClickListener(this,item));
        }else{
            viewHolder.layout_create.setVisibility(View.GONE);
            viewHolder.tv_only_name.setVisibility(View.VISIBLE);
            viewHolder.tv_only_name.setText(item);
            viewHolder.tv_state.setText("");
            viewHolder.tv_state.setBackgroundResource(0);
            viewHolder.tv_state.setOnClickListener(null);
        }

        return view;
    }

    /**
     * Package-private and final; the callback is given both the adapter and the tag being created.
     */
    final void createTag(String tag) {
        TagApi.addTag(tag,new SearchTagCallback(this,tag));
    }

    /**
     * Fields are package-visible so the binder in this package can assign them.
     */
    public static class ViewHolder {
        @Bind(R.id.layout_create)
        LinearLayout layout_create;
        @Bind(R.id.tv_name)
        TextView  tv_name;
        @Bind(R.id.tv_promet)
        TextView  tv_promet;
        @Bind(R.id.tv_only_name)
        TextView  tv_only_name;
        @Bind(R.id.tv_state)
        TextView  tv_state;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
