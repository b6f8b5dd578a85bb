/*
 * Base RecyclerView adapter that puts an optional header view before the data items. While
 * headerView is set, position 0 is the header and every data position is shifted by one;
 * subclasses supply the data count, item layouts, holders and binding, and map positions back with
 * getDataPosition or getAdjustedPosition. With a GridLayoutManager, setHeaderView with a
 * RecyclerView also makes the header fill a whole row.
 */
package com.garlelia.android.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可加一个头部View的RecyclerView适配器，头部占第0项
 */
public abstract class HeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getViewType; subclasses receive them in getLayoutId and
     * createViewHolder.
     */
    public static final int TYPE_HEADER = 101;
    public static final int TYPE_ITEM = 100;

    protected View headerView;

    /**
     * 数据项个数（不含头部）
     */
    protected abstract int getDataCount();

    /**
     * 数据项的布局
     */
    protected abstract int getLayoutId(int viewType);

    public abstract RecyclerView.ViewHolder createViewHolder(View itemView, int viewType);

    /**
     * @param position 含头部在内的位置
     */
    public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isHeader);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The header reuses the one stored view rather than inflating a layout, so getLayoutId is
        // asked only for item types.
        if (headerView != null && viewType == TYPE_HEADER) {
            itemView = headerView;
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        }
        return createViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder(holder, position, isHeader(position));
    }

    @Override
    public int getItemCount() {
        return getTotalCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * 总项数，含头部
     */
    public int getTotalCount() {
        // Example: 5 data items with a header give 6, without one 5.
        return getDataCount() + (headerView != null ? 1 : 0);
    }

    public int getViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * holder 对应的数据位置（去掉头部）
     */
    public int getAdjustedPosition(RecyclerView.ViewHolder holder) {
        return getDataPosition(holder.getLayoutPosition());
    }

    public boolean isHeader(int position) {
        return headerView != null && position == 0;
    }

    public int getDataPosition(int position) {
        // Example with a header: adapter position 3 maps to data index 2, and position 0 maps to
        // -1.
        return headerView != null ? position - 1 : position;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Passing null removes the header; the whole list is redrawn either way.
        notifyDataSetChanged();
    }

    /**
     * 设置头部，表格布局时头部占满一行
     */
    public void setHeaderView(View headerView, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans every column, all 3 in a 3-span grid, while each data item
                    // takes one.
                    return isHeader(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
        setHeaderView(headerView);
    }

    public void addHeaderView(View headerView, RecyclerView recyclerView) {
        setHeaderView(headerView, recyclerView);
    }
}
