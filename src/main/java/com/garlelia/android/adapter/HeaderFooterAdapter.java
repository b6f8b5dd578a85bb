/*
 * Extends the header-aware adapter with one optional footer view placed at a row the caller
 * chooses. onCreateViewHolder reuses the header or footer view instead of inflating. getTotalCount
 * adds one row for the footer. getAdjustedPosition turns a holder's layout position back into a
 * data index by removing the header and, for rows past the footer, the picture rows and the
 * footer. Subclasses supply the picture and comment counts that this arithmetic needs.
 */
package com.garlelia.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class HeaderFooterAdapter extends HeaderRecyclerAdapter {

    public static final int TYPE_FOOTER = 102;

    protected View footerView;

    /**
     * 0 means no footer has been placed; setFooterView only accepts positions of 1 or more.
     */
    protected int footerPosition = 0;

    protected abstract int getPictureCount();

    protected abstract int getCommentCount();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (headerView != null && viewType == TYPE_HEADER) {
            itemView = headerView;
        } else if (footerView != null && viewType == TYPE_FOOTER) {
            itemView = footerView;
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        }
        return createViewHolder(itemView, viewType);
    }

    @Override
    public int getAdjustedPosition(RecyclerView.ViewHolder holder) {
        // The holder's layout position is used, so the result follows the rows as last laid out on
        // screen.
        int position = holder.getLayoutPosition();

        if (footerView != null && position > footerPosition) {
            //footerView之后的项目
            //需要把图片数和footerview算进去
            int picsCnt = getPictureCount();
            // Example: a header, 3 pictures at rows 1 to 3 and the footer at row 4. Row 5 becomes
            // 5 - 4 = 1 here and 0 after the header step, the first comment.
            position -= picsCnt + 1;
        }
        if (headerView != null) {
            position--;
        }
        return position;
    }

    @Override
    public int getTotalCount() {
        int footerCount = footerView != null ? 1 : 0;
        return super.getTotalCount() + footerCount;
    }

    @Override
    public int getViewType(int position) {
        if (isHeader(position)) return TYPE_HEADER;
        if (footerView != null && position == footerPosition) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void setFooterView(View footerView, int footerPosition) {
        // A position below 1 is rejected, and the footer view and position stay unchanged.
        if (footerPosition < 1) return;
        this.footerView = footerView;
        this.footerPosition = footerPosition;
        // Reports one inserted row at footerPosition, matching the extra row that getTotalCount
        // now counts.
        notifyItemInserted(footerPosition);
    }
}
