/*
 * Stand-in for XRefreshView (com.andview.refreshview.XRefreshView, huxq17's pull-to-refresh container),
 * which no registry serves: only the members the app calls.
 * A vertical LinearLayout: a header that is pulled down above its one child (the list), which refreshes
 * when released far enough; a load-more when the list is scrolled or pulled up at its end.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XRefreshView extends LinearLayout {

    private static final int HEADER_HEIGHT_DP = 48;

    private final TextView headerView;
    private final int headerHeight;
    private final int touchSlop;
    private View contentView;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean moveForHorizontal;
    private boolean refreshing;
    private boolean loadingMore;
    private long lastRefreshTime = -1;

    private SimpleXRefreshListener refreshListener;
    private SimpleScrollListener scrollListener;
    private AbsListView.OnScrollListener absListViewScrollListener;

    private float downX;
    private float downY;
    private boolean dragging;
    private boolean contentAtTop = true;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header here is a plain centred TextView showing only a status line, whereas the
        // library's header view also shows an arrow and the last refresh time.
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                onContentScrolled();
            }
        });
    }

    /** The first child after the header is the content (the list). */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == headerView || contentView != null) {
            return;
        }
        contentView = child;
        if (contentView instanceof AbsListView) {
            ((AbsListView) contentView).setOnScrollListener(new ContentScrollListener());
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    /** Whether a sideways move is left to the list (a horizontal pager in it) rather than read as a pull. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void restoreLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        refreshListener = listener;
    }

    /** The scroll listener: told when the list comes back to its top and where the header rests */
    public void setScrollListener(SimpleScrollListener listener) {
        scrollListener = listener;
    }

    /** The list's own scroll listener, since the container listens to it */
    public void setOnAbsListViewScrollListener(AbsListView.OnScrollListener listener) {
        absListViewScrollListener = listener;
    }

    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        setHeaderOffset(headerHeight);
        headerView.setText("正在刷新...");
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        lastRefreshTime = System.currentTimeMillis();
        setHeaderOffset(0);
        if (scrollListener != null) {
            scrollListener.onScrollStayTop(0);
        }
    }

    public void stopLoadMore() {
        // This stub has no footer view, so stopLoadMore only clears the flag; in the library, load
        // more shows a footer view that this call updates.
        loadingMore = false;
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        if (refreshListener != null) {
            refreshListener.onLoadMore(false);
        }
    }

    private void onContentScrolled() {
        if (contentView == null) {
            return;
        }
        boolean atTop = !contentView.canScrollVertically(-1);
        if (atTop && !contentAtTop && scrollListener != null) {
            scrollListener.onScrollCloseTop();
        }
        contentAtTop = atTop;
        // scrolled down to the end of a list longer than the screen
        if (!atTop && !contentView.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void setHeaderOffset(int offset) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        lp.height = offset;
        headerView.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return pullRefreshEnable || pullLoadEnable;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDragIfPulled(ev)) {
                    return false;
                }
                int offset = (int) Math.max(0, (ev.getY() - downY) / 2);
                setHeaderOffset(offset);
                headerView.setText(offset >= headerHeight ? "松开刷新" : "下拉刷新");
                if (refreshListener != null) {
                    refreshListener.onHeaderMove((double) offset / headerHeight, offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (refreshListener != null) {
                    refreshListener.onRelease(ev.getY() - downY);
                }
                if (headerView.getLayoutParams().height >= headerHeight) {
                    startRefresh();
                } else {
                    setHeaderOffset(0);
                }
                if (scrollListener != null) {
                    scrollListener.onScrollStayTop(headerView.getLayoutParams().height);
                }
                return true;
        }
        return false;
    }

    /** A pull down at the top of the list starts dragging the header; a pull up at its end loads more. */
    private boolean startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
            return false;
        }
        if (dy > touchSlop && pullRefreshEnable && !refreshing
                && (contentView == null || !contentView.canScrollVertically(-1))) {
            dragging = true;
        } else if (dy < -touchSlop && contentView != null && !contentView.canScrollVertically(1)) {
            startLoadMore();
        }
        return dragging;
    }

    private class ContentScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (absListViewScrollListener != null) {
                absListViewScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (absListViewScrollListener != null) {
                absListViewScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }

    /** The refresh listener: every callback does nothing unless overridden. */
    public static class SimpleXRefreshListener {

        public void onRefresh() {
        }

        public void onLoadMore(boolean isSilence) {
        }

        public void onRelease(float direction) {
        }

        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }

    /** Told when the list comes back to its top, and how far the header stays open after a pull. */
    public interface SimpleScrollListener {

        void onScrollCloseTop();

        void onScrollStayTop(int top);
    }
}
