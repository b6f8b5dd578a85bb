/*
 * Adapter for the pull-to-refresh BaseRecyclerAdapter that shows recommended topics. It holds a
 * list of ITagInfo items and binds each item's image, tag and participant count into a
 * TopicViewHolder. Taps go through TopicItemClickListener to the TopicSelectListener set on the
 * adapter, along with the position and the item.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.vo.ITagInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendTopicsAdapter2 extends com.andview.refreshview.recyclerview.BaseRecyclerAdapter {

    /**
     * Starts as an empty list and is replaced only by a non-null list in setItems.
     */
    private List<? extends ITagInfo> items = new ArrayList<>();
    private Context context;

    TopicSelectListener listener;

    public RecommendTopicsAdapter2(Context context) {
        // Only the application context is kept, and it is used for image loading.
        this.context = context.getApplicationContext();
    }

    public TopicViewHolder newViewHolder(View itemView, int viewType) {

        return new TopicViewHolder(itemView);
    }

    /**
     * Position and isFooter do not affect the layout. Every holder uses the same item layout.
     */
    public TopicViewHolder inflateViewHolder(ViewGroup parent, int position, boolean isFooter) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.recommend_topics_item, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // Returns 0 when items is null.
        return items == null ? 0 : items.size();
    }

    public void bindTopic(TopicViewHolder holder, final int position, boolean isFooter) {

        ITagInfo item = items.get(position);

        // The same default drawable is passed for both placeholder arguments.
        ImageLoader.getInstance().displayUrl(context, item.getImage(), R.drawable.default_img_small, R.drawable.default_img_small, holder.iconView);
        holder.tagView.setText(item.getTag());
        // The count is placed inside a fixed phrase. For example, a user count of 12 gives that
        // phrase with 12 in the middle.
        holder.subtitleView.setText("已有" + item.getUser_count() + "人参与");
        holder.itemView.setOnClickListener(new TopicItemClickListener(this, position, item));
    }

    public void setItems(List<? extends ITagInfo> items) {

        // A null argument is ignored: the previous items remain and no redraw happens.
        if(items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setOnTopicSelectListener(TopicSelectListener listener) {

        this.listener = listener;
    }

    public interface TopicSelectListener {

        void onTopicSelected(int position, ITagInfo info);
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView tagView;
        TextView subtitleView;

        public TopicViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.recommend_topics_icon);
            tagView = (TextView) itemView.findViewById(R.id.recommend_topics_tag_title);
            subtitleView = (TextView) itemView.findViewById(R.id.recommend_topics_subtitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView, int viewType) {
        return newViewHolder(itemView,viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isFooter) {
        // The viewType value is passed into the position parameter of inflateViewHolder, which
        // ignores it.
        return inflateViewHolder(parent,viewType,isFooter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isFooter) {
        bindTopic((TopicViewHolder) holder, position, isFooter);
    }
}
