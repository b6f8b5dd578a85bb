/*
 * Shows topics as image-and-title cards, with spacing supplied by a TopicSpacingDecoration that is
 * added on first attachment. setTopics supplies the list. onBindViewHolder loads each topic's
 * image and tag and, when a TopicClickListener is set, attaches a TopicClickHandler carrying the
 * position and topic. Unlike the other adapters here, this one has no header row, so positions
 * index topics directly.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.vo.TopicVO;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    private Context context;
    private List<TopicVO> topics;
    TopicClickListener clickListener;
    private TopicSpacingDecoration decoration;

    public TopicAdapter(Context context) {
        // Only the application context is kept, and it is used for image loading and for reading
        // dimension resources.
        this.context = context.getApplicationContext();
    }

    public void setTopics(List<TopicVO> topics) {
        // A null list is ignored, which keeps the previous topics and skips the refresh.
        if (topics != null) {
            this.topics = topics;
            notifyDataSetChanged();
        }
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_recommend_gallery_item, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        // topics.get is reached only when getItemCount is positive, and that requires a non-null
        // list.
        TopicVO topic = topics.get(position);
        ImageLoader.getInstance().displayUrl(context, topic.getImage(), R.drawable.default_img_small, R.drawable.default_img_small, holder.imageView);
        holder.titleView.setText(topic.getTag());
        //点击事件
        if (clickListener != null) {
            // TopicClickHandler calls the listener without a null check, so it is attached only
            // while a listener is set. A listener set later applies only to cards bound after
            // that.
            holder.itemView.setOnClickListener(new TopicClickHandler(this, position, topic));
        }
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    public void setOnTopicClickListener(TopicClickListener listener) {
        clickListener = listener;
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.discover_recommend_gallery_item_iamge);
            titleView = (TextView) itemView.findViewById(R.id.discover_recommend_gallery_item_text);
        }
    }

    public class TopicSpacingDecoration extends RecyclerView.ItemDecoration {

        private int innerGap;
        private int edgeGap;

        public TopicSpacingDecoration(int innerGap, int edgeGap) {
            this.innerGap = innerGap;
            this.edgeGap = edgeGap;
        }

        @Override
        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            // The holder already laid out at this position is looked up, and when none is found
            // the item gets no offsets.
            RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
            if (holder == null || topics == null) return;
            int pos = holder.getAdapterPosition();
            // Example with 3 topics: item 0 gets edgeGap on the left and innerGap on the right,
            // item 1 gets innerGap on the right, and item 2 gets edgeGap on the right. A single
            // topic takes only the first branch, so it has no right edge gap.
            if (pos == 0) {
                outRect.left = edgeGap;
                outRect.right = innerGap;
            } else if (pos == topics.size() - 1) {
                outRect.right = edgeGap;
            } else {
                outRect.right = innerGap;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The decoration is created once, so later attachments add no second decoration.
        if (decoration == null) {
            Resources res = context.getResources();
            // getDimensionPixelOffset converts the dimension to whole pixels by dropping the
            // fraction.
            int innerGap = res.getDimensionPixelOffset(R.dimen.discover_recommend_gallery_item_divider);
            int edgeGap = res.getDimensionPixelOffset(R.dimen.common_margin_edge);
            decoration = new TopicSpacingDecoration(innerGap, edgeGap);
            recyclerView.addItemDecoration(decoration);
        }
    }

    public interface TopicClickListener {
        void onTopicClick(int postion, TopicVO vo);
    }
}
