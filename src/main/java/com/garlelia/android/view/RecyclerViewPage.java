/*
 * Asks a LoadMoreListener for the next page when a scroll comes to rest with the adapter's last
 * item visible, but only if the latest scroll moved downward. onScrolled records the direction
 * from dy, and onScrollStateChanged checks the position once the state turns idle. loadFinished is
 * cleared when a load is requested, must be set back through finishLoading, and getLoadFinishState
 * reports it.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.AbsListView;

public class RecyclerViewPage extends RecyclerView implements ScrollLoadListener {
    private boolean loadFinished = true;
    private LoadMoreListener pageListener = null;
    private int firstVisiblePosition;
    private boolean scrollingDown = false;
    private boolean pageEnabled = true;

    public RecyclerViewPage(Context context) {
        this(context, null);
    }

    public RecyclerViewPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setEnablePage(boolean enable) {
    }

    @Override
    public void startLoading() {
        loadFinished = false;
    }

    @Override
    public void finishLoading() {
        loadFinished = true;
    }

    @Override
    public void setOnPageListener(LoadMoreListener listener) {
        pageListener = listener;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
    }

    public boolean getLoadFinishState() {
        return loadFinished;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        // load the next page once scrolling stops at the last item
        if (state == SCROLL_STATE_IDLE) {
            // E.g. with 20 items the last visible position must be 19.
            if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1){
                if(scrollingDown && pageListener != null){
                    loadFinished = false;
                    pageListener.onLoadMore();
                }
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Direction depends only on dy in both branches: positive dy sets scrollingDown, zero or
        // negative clears it.
        if(firstVisiblePosition == 0){
            if( dy > 0){
                scrollingDown = true;
            }else{
                scrollingDown = false;
            }
        }else {
            if( dy > 0){
                scrollingDown = true;
            }else{
                scrollingDown = false;
            }
        }
    }
}
