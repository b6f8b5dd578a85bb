/*
 * Shows a header and a two-column grid of popular posts. Each card has the post's first picture,
 * its text, the author's avatar and name, and a like count with a heart icon. setShares supplies
 * the posts, getDataCount may leave out the last one, and bindViewHolder fills a card from the
 * post at getDataPosition. On first attachment the adapter adds a GridSpacingDecoration built from
 * dimension resources, and card taps go to the ShareItemClickListener through HotPostClickHandler.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.model.Picture;
import com.garlelia.vo.ShareUserVO;
import com.garlelia.vo.ShareVO;

import java.util.ArrayList;
import java.util.List;

public class HotPostAdapter extends HeaderRecyclerAdapter {

    private Context context;
    private List<ShareVO> shares = new ArrayList<>();
    ShareItemClickListener listener;
    private GridSpacingDecoration decoration;

    public HotPostAdapter(Context context) {
        // Only the application context is kept, and it is used for image loading and for reading
        // resources.
        this.context = context.getApplicationContext();
    }

    public void setOnItemClickListener(ShareItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDataCount() {
        if (shares == null) {
            return 0;
        } else {
            int size = shares.size();
            // An odd count above 2 drops the last post: 5 posts show 4, 3 show 2, 4 show 4, while
            // 1 or 2 show as they are.
            return size > 2 && size % 2 != 0 ? size - 1 : size;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.discover_hotpost_list_litem;
    }

    public void setShares(List<ShareVO> shares) {
        if (shares != null) {
            this.shares = shares;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new HotPostViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isHeader) {
        // The header row has no post, so binding stops before the list lookup.
        if (getViewType(position) == TYPE_HEADER) return;
        if (holder instanceof HotPostViewHolder) {
            HotPostViewHolder hotHolder = (HotPostViewHolder) holder;
            ShareVO share = shares.get(getDataPosition(position));
            // A null entry leaves the reused card exactly as it was.
            if (share == null) return;
            hotHolder.itemView.setTag(share);
            //设置图片
            List<Picture> pictureList = share.getPicture_list();
            // Only the first picture of a post is shown on the card.
            if (pictureList != null && !pictureList.isEmpty()) {
                Picture picture = pictureList.get(0);
                ImageLoader.getInstance().displayUrl(context, picture.getUrl(), R.drawable.default_img_small2, R.drawable.default_img_small2, hotHolder.imageView);
            }
            ShareUserVO user = share.getUser();
            hotHolder.userNameView.setText(user.getNickname());
            //设置头像
            ImageLoader.getInstance().displayUrl(context, user.getAvatar(), R.drawable.default_portrait, R.drawable.default_portrait, hotHolder.userIconView);
            //设置文字
            hotHolder.textView.setText(share.getContent());
            //设置喜欢
            int goodCount = share.getGood_count();
            // From 1000 on, the count is shown in thousands using integer division: 1500 shows 1k,
            // 12345 shows 12k, 999 shows 999.
            if (goodCount > 999) {
                hotHolder.postCountView.setText((goodCount / 1000) + "k");
            } else {
                hotHolder.postCountView.setText(goodCount + "");
            }
            if (share.isGood()) {
                hotHolder.heartIconView.setImageResource(R.drawable.card_icon_praise_on);
            } else {
                hotHolder.heartIconView.setImageResource(R.drawable.card_icon_praise);
            }
            //设置点击事件
            if (listener != null) {
                // HotPostClickHandler calls the listener without checking it for null, so it is
                // only attached while a listener is set. A listener set later applies only to
                // cards bound after that.
                hotHolder.itemView.setOnClickListener(new HotPostClickHandler(this, position, share));
            }
        }
    }

    class HotPostViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        ImageView userIconView;
        TextView userNameView;
        ImageView heartIconView;
        TextView postCountView;

        public HotPostViewHolder(View itemView) {
            super(itemView);
            // The header view lacks card widgets, so the lookups are skipped for it.
            if (itemView != headerView) {
                imageView = (ImageView) itemView.findViewById(R.id.discover_hotpost_list_item_image);
                textView = (TextView) itemView.findViewById(R.id.discover_hotpost_list_item_text);
                userIconView = (ImageView) itemView.findViewById(R.id.discover_hotpost_list_item_usericon);
                userNameView = (TextView) itemView.findViewById(R.id.discover_hotpost_list_item_username);
                heartIconView = (ImageView) itemView.findViewById(R.id.discover_hotpost_list_item_heart);
                postCountView = (TextView) itemView.findViewById(R.id.discover_hotpost_list_item_postnum);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The decoration is created only once, so later attachments, including to a different
        // RecyclerView, add no decoration.
        if (decoration == null) {
            Resources res = context.getResources();
            int margin = res.getDimensionPixelSize(R.dimen.discover_hotpost_layout_margin);
            int verDivide = res.getDimensionPixelSize(R.dimen.discover_hotpost_layout_verticaldivide);
            // The grid has two columns with outer margins of margin and an inner gap of half the
            // margin on each side. For example, margin 20 gives 20 at the outer edges, 10 + 10
            // between neighbouring cards and 10 above the first row, with verDivide below every
            // card.
            decoration = new GridSpacingDecoration(2, margin, margin, margin / 2, verDivide);
            recyclerView.addItemDecoration(decoration);
        }
    }

    // 按item所在列设置左右边距，首行设置上边距，每个item设置下边距
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int leftMargin;
        private int rightMargin;
        private int innerGap;
        private int bottomGap;
        private int spanCount;

        public GridSpacingDecoration(int spanCount, int leftMargin, int rightMargin, int innGap, int bottomGap) {
            this.spanCount = spanCount;
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            this.innerGap = innGap;
            this.bottomGap = bottomGap;
        }

        @Override
        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            // The header gets no offsets. Other rows use their data index, so columns are counted
            // from the first card and not from the header.
            if (isHeader(position)) return;
            int finalPosition = getDataPosition(position);
            // Only the first row, meaning data indices below spanCount, gets a top gap, and that
            // gap is innerGap.
            if (finalPosition < spanCount) {
                outRect.top = innerGap;
            } else {
                outRect.top = 0;
            }
            if (spanCount == 1) {
                outRect.left = leftMargin;
                outRect.right = rightMargin;
            } else if (finalPosition % spanCount == 0) {
                outRect.left = leftMargin;
                outRect.right = innerGap;
            } else if (finalPosition % spanCount == spanCount - 1) {
                outRect.left = innerGap;
                outRect.right = rightMargin;
            } else {
                outRect.left = innerGap;
                outRect.right = innerGap;
            }

            outRect.bottom = bottomGap;
        }
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        // This is null until the adapter has been attached to a RecyclerView.
        return decoration;
    }

    public interface ShareItemClickListener {
        void onItemClick(int position, ShareVO vo);
    }
}
