/*
 * Lists tag strings as clickable items and reports each tap, with its position and text, through
 * TagClickCallback. On the first attach to a RecyclerView it adds a TagSpacingDecoration. That
 * decoration puts the edge margin before the first tag and after the last, and the divider gap
 * between neighbours. It reads the adapter's tags field, so it follows setTags.
 */
package com.garlelia.android.adapter;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;

import java.util.List;

/**
 * Display tags info.
 * 
 */
public class TagAdapter extends RecyclerView.Adapter {

    /**
     * Null until setTags receives a non-empty list; getItemCount treats null as 0.
     */
    List<String> tags;

    TagClickCallback tagClickListener;

    TagSpacingDecoration spacingDecoration;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTag((TagViewHolder) holder, position);
    }

    /**
     * The int parameter is the view type despite its name, and it is not used because every item
     * inflates tag_item_layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return inflateTagHolder(parent, position);
    }

    public TagViewHolder inflateTagHolder(ViewGroup parent, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.tag_item_layout, parent, false);
        return new TagViewHolder(view);
    }

    public void bindTag(TagViewHolder holder, final int position) {
        final String tag = tags.get(position);
        holder.tagText.setText(tag);
        holder.itemView.setOnClickListener(new TagItemClickListener(this, position, tag));
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    /**
     * Null or empty input is ignored, so the adapter keeps showing the previous tags rather than
     * clearing them. The caller's list is stored without copying.
     */
    public void setTags(List<String> tags) {
        if (tags != null && tags.size() != 0) {
            this.tags = tags;
            notifyDataSetChanged();
        }
    }

    public void setTagClickListener(TagClickCallback tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * The decoration is created once per adapter. If the same adapter is attached to a second
     * RecyclerView, no spacing is added there, because spacingDecoration is already set.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (spacingDecoration == null) {
            Resources resources = GrassApplication.getAppContext().getResources();
            int edge = resources.getDimensionPixelOffset(R.dimen.common_margin_edge);
            int divider = resources.getDimensionPixelOffset(R.dimen.tag_divider);
            spacingDecoration = new TagSpacingDecoration(edge, divider);
            recyclerView.addItemDecoration(spacingDecoration);
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        TextView tagText;

        public TagViewHolder(View view) {
            super(view);
            tagText = (TextView) view.findViewById(R.id.tag_item_text);
        }

    }

    public interface TagClickCallback {

        public void onTagClick(int position, String tag);

    }

    public class TagSpacingDecoration extends RecyclerView.ItemDecoration {

        private int edgeSpacing;

        private int dividerSpacing;

        public TagSpacingDecoration(int edge, int divider) {
            this.edgeSpacing = edge;
            this.dividerSpacing = divider;
        }

        /**
         * Offsets only set left on the first item and right on every item. With edge 16 and
         * divider 8 and three tags: item 0 gets left 16 and right 8, item 1 gets right 8, and item
         * 2 gets right 16. With a single tag the first branch wins, giving left edge and right
         * divider.
         */
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            if(itemPosition == 0){
                outRect.left = edgeSpacing;
                outRect.right = dividerSpacing;
            }else if(itemPosition != tags.size() - 1){
                outRect.right = dividerSpacing;
            }else{
                outRect.right = edgeSpacing;
            }
        }

    }

}
