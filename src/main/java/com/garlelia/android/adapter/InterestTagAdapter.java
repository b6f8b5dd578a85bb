/*
 * RecyclerView adapter for tag cards that show a name, a user count and an image. Tapping a card
 * opens TagsTestActivity for that tag. Tapping the more button sends addCollectTag with an
 * AddCollectTagCallback tied to the row position. On the first attach it adds an
 * ItemSpaceDecoration that puts edge spacing at both ends of the list and inner spacing between
 * cards. The list is replaced through setTags, which refreshes everything.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.activity.TagsTestActivity;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.netapi.TagApi;
import com.garlelia.vo.TagVO;

import java.util.List;

public class InterestTagAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    Handler callbackHandler;
    List<TagVO> tags;
    int columnCount;
    String logTag = "InterestTagRecyclerAdater";
    Handler handler = new AddCollectTagHandler(this);
    private ItemSpaceDecoration decoration;

    public InterestTagAdapter(Context context, Handler callbackHandler, int columnCount) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.callbackHandler = callbackHandler;
        this.columnCount = columnCount;
    }

    public void setTags(List<TagVO> tagList) {
        tags = tagList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_interest_topic, null);
        TagViewHolder holder = new TagViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        TagViewHolder holder = (TagViewHolder) v;
        TagVO tag = tags.get(position);
        holder.nameView.setText(tag.getTag());
        // The count is shown with a fixed suffix appended, so a user_count of 12 becomes "12人气".
        holder.countView.setText(tag.getUser_count() + "人气");
        // The same default drawable is used while the image loads and if loading fails.
        ImageLoader.getInstance().displayUrl(context, tag.getImage(), R.drawable.default_img_small120, R.drawable.default_img_small120, holder.avatar);
        // Both listeners are made on each bind so they capture this row's tag and position.
        holder.moreButton.setOnClickListener(new TagFollowClickListener(this, tag, position));
        holder.itemView.setOnClickListener(new TagOpenClickListener(this, tag));
    }

    void openTagsTest(String tipName) {
        Intent intent = new Intent(context, TagsTestActivity.class);
        // The tag name is passed under the "tip_name" extra.
        intent.putExtra("tip_name", tipName);
        context.startActivity(intent);
    }

    void followTag(String tipName, int position) {
        // The callback carries the position so the result can be matched to this row.
        TagApi.addCollectTag(tipName, new AddCollectTagCallback(this, position));
    }

    @Override
    public int getItemCount() {
        // A null tag list shows no rows.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The decoration field stays set after the first attach, so attaching again adds no second
        // decoration.
        if (decoration == null) {
            Resources res = context.getResources();
            int innerSpacing = res.getDimensionPixelOffset(R.dimen.discover_recommend_gallery_item_divider);
            int edgeSpacing = res.getDimensionPixelOffset(R.dimen.common_margin_edge);
            decoration = new ItemSpaceDecoration(innerSpacing, edgeSpacing);
            recyclerView.addItemDecoration(decoration);
        }
    }

    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

        private int innerSpacing;
        private int edgeSpacing;

        public ItemSpaceDecoration(int innerSpacing, int edgeSpacing) {
            this.innerSpacing = innerSpacing;
            this.edgeSpacing = edgeSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // The holder for this layout position may not exist yet, for example during the first
            // layout, and then no offsets are set.
            RecyclerView.ViewHolder child = parent.findViewHolderForLayoutPosition(itemPosition);
            if (child == null) {
                return;
            }
            if (tags == null) {
                return;
            }

            final int position = child.getAdapterPosition();
            // With 3 tags, an edge of 16 and an inner spacing of 8, the offsets are: item 0 gets
            // left 16 and right 8, item 1 gets right 8, and item 2 gets right 16. A single tag
            // takes the first branch, so its right side gets the inner spacing, not the edge.
            if (position == 0) {// 第一项
                outRect.left = edgeSpacing;
                outRect.right = innerSpacing;
            } else if (position == tags.size() - 1) {
                outRect.right = edgeSpacing;
            } else {
                outRect.right = innerSpacing;
            }
        }
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nameView;
        public TextView countView;
        public ImageView moreButton;

        public TagViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.img_head);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            countView = (TextView) view.findViewById(R.id.tv_count);
            moreButton = (ImageView) view.findViewById(R.id.img_more);
        }
    }
}
