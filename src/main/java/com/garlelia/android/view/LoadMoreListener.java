package com.garlelia.android.view;

/**
 * 列表滚动到底部时加载更多数据的回调
 */
public interface LoadMoreListener {

    /**
     * 加载下一页
     */
    void onLoadMore();

    /**
     * 列表滚动
     */
    default void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
