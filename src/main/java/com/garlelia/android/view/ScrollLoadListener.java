/*
 * Contract for a paged list control: callers toggle the loading state, enable or disable paging,
 * and register scroll and load-more listeners. The two load-more setters have default bodies that
 * forward to each other.
 */
package com.garlelia.android.view;

import android.widget.AbsListView;

/**
 * 可分页加载的列表控件
 */
public interface ScrollLoadListener {

    /**
     * 置为正在加载状态
     */
    void startLoading();

    /**
     * 置为数据加载完成状态
     */
    void finishLoading();

    /**
     * 设置是否允许加载更多
     */
    void setEnablePage(boolean enable);

    /**
     * 设置滚动事件
     */
    void setOnScrollListener(AbsListView.OnScrollListener listener);

    /**
     * 设置加载更多回调，与 setOnPageListener 相同
     */
    default void setLoadMoreListener(LoadMoreListener listener) {
        setOnPageListener(listener);
    }

    /**
     * 设置加载更多回调，与 setLoadMoreListener 相同
     */
    default void setOnPageListener(LoadMoreListener listener) {
        setLoadMoreListener(listener);
    }
}
