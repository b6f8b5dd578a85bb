/*
 * Extends ListView with paged loading and pull-past-top handling. While attached, the view is the
 * base list's real scroll listener and forwards every scroll event to an optional delegate, so
 * callers still use setOnScrollListener. When scrolling stops at the last row, a LoadMoreListener
 * fires once, and further loads are blocked until finishLoading is called. Vertical overscroll is
 * limited to a configurable distance and reported to an OverScrollListener; lifting the finger
 * while scrolled above the top asks that listener for a refresh.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class ListViewPage extends ListView implements
        AbsListView.OnScrollListener,
        com.garlelia.android.view.ScrollLoadListener {

    private LoadMoreListener loadMoreListener = null;
    private OnScrollListener delegateScrollListener;
    private boolean pageEnabled = true;
    /**
     * Gate for onLoadMore: true means a new load may start. onScrollStateChanged and startLoading
     * clear it, and finishLoading sets it again.
     */
    private boolean loadFinished = true;
    private boolean hasBottomDistribution = false;
    private boolean loadMoreEnabled = true;

    /**
     * 底部是否已添加加载更多视图
     */
    private boolean hasAddBottomMoreView = false;
    /**
     * 滚动过界回调
     */
    private OverScrollListener overScrollCallback;
    /**
     * 纵向滚动过界的最大距离
     */
    private int overScrollDistance;

    public ListViewPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListViewPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListViewPage(Context context) {
        this(context, null, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Goes through super because this class overrides setOnScrollListener to store a
            // delegate. Any exception thrown while detaching is discarded.
            super.setOnScrollListener(null);
            super.onDetachedFromWindow();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers this view with the base ListView, so its own onScroll and onScrollStateChanged
        // receive the events that they forward.
        super.setOnScrollListener(this);
    }

    /**
     * 置为正在加载状态
     */
    @Override
    public void startLoading() {
        loadFinished = false;
    }

    /**
     * 置为数据加载完成状态
     */
    @Override
    public void finishLoading() {
        loadFinished = true;
    }

    /**
     * 设置更多数据回调接口
     *
     * @param listener
     */
    @Override
    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * 设置滚动状态改变事件
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 20 rows and row 19 visible when scrolling becomes idle, 19 >= 19 holds,
        // and a load starts if none is running and a listener is set.
        if (scrollState == SCROLL_STATE_IDLE && pageEnabled) {
            if (view.getLastVisiblePosition() >= view.getCount() - 1 && loadFinished) {
                if (loadMoreListener != null) {
                    // The flag is cleared before the callback so that a finishLoading call made
                    // inside onLoadMore is not overwritten.
                    loadFinished = false;
                    loadMoreListener.onLoadMore();
                }
            }
        }

        // 处理传递的事件
        if (delegateScrollListener != null)
            delegateScrollListener.onScrollStateChanged(view, scrollState);
    }

    /**
     * 设置滚动事件
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // 处理传递的事件
        if (loadMoreListener != null && pageEnabled)
            loadMoreListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);

        if (delegateScrollListener != null)
            delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * 设置是否允许弹出更多数据
     *
     * @param enable
     */
    @Override
    public void setEnablePage(boolean enable) {
        pageEnabled = enable;
    }

    /**
     * False from startLoading or a triggered load until the next finishLoading.
     */
    public boolean getLoadFinishState() {
        return loadFinished;
    }

    /**
     * 安全layout操作
     */
    @Override
    protected void layoutChildren() {
        try {
            super.layoutChildren();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * 安全处理touch事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // 下拉过界后松手：请求刷新
            if (event.getAction() == MotionEvent.ACTION_UP && getScrollY() < 0 && overScrollCallback != null)
                overScrollCallback.onRefreshRequested();
            // Any exception from the check above or from the base handler makes the method return
            // false, so the event counts as not consumed.
            return super.onTouchEvent(event);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 外部设置的滚动监听不直接设给listview自身，而是委托处理
     * @param l
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stores the listener. The base ListView keeps this view as its listener, and the two
        // scroll methods call the delegate after their own handling.
        delegateScrollListener = l;
    }

    /**
     * Example: a distance of 200 lets the list be pulled up to 200 pixels past either vertical
     * edge.
     */
    public void setOverScrollCallback(OverScrollListener callback, int overScrollDistance) {
        this.overScrollCallback = callback;
        this.overScrollDistance = overScrollDistance;
    }

    public void setHasBottomDistribution(boolean hasBottomDistribution) {
        this.hasBottomDistribution = hasBottomDistribution;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The current scrollY is reported on every overscroll step, before the base class moves
        // the view.
        if (overScrollCallback != null)
            overScrollCallback.onOverScroll(scrollY);
        // The caller's vertical limit is replaced by overScrollDistance, which stays 0 until
        // setOverScrollCallback is called. With 0 the list cannot scroll above the top, so the
        // ACTION_UP check in onTouchEvent never sees a negative scrollY.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, overScrollDistance, isTouchEvent);
    }

    public void setHasAddBottomMoreView(boolean hasAddBottomMoreView) {
        this.hasAddBottomMoreView = hasAddBottomMoreView;
    }

    public boolean getHasAddBottomMoreView() {
        return hasAddBottomMoreView;
    }

    public interface OverScrollListener {
        void onOverScroll(int overScrollY);

        void onRefreshRequested();
    }
}
