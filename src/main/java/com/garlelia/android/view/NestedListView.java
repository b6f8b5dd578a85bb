/*
 * A ListView that takes part in nested scrolling as a child: it offers each vertical drag to a
 * nested-scrolling parent both before and after scrolling itself. onTouchEvent drives the
 * protocol, starting on down, pre-scrolling and scrolling on move, and stopping on up or cancel.
 * Every NestedScrollingChild method forwards to one NestedScrollingChildHelper. touchOffsetY,
 * lastTouchY and the two int arrays carry state from one event to the next within a gesture.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class NestedListView extends ListView implements NestedScrollingChild {

    public NestedListView(Context context) {
        this(context, null);
    }

    public NestedListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedListView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // Working on a copy keeps the offsets applied below from altering the caller's event. The
        // copy is recycled at the end.
        MotionEvent vtev = MotionEvent.obtain(event);
        int action = MotionEventCompat.getActionMasked(vtev);
        // touchOffsetY sums how far parents have shifted this view during the gesture, so a new
        // gesture starts from zero.
        if(action == MotionEvent.ACTION_DOWN){
            touchOffsetY = 0;
        }
        // Shifting by that sum keeps y in the coordinates the gesture began in, so movement of the
        // view itself does not read as finger movement.
        vtev.offsetLocation(0, touchOffsetY);
        int touchY = (int) vtev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(vtev);
                lastTouchY = touchY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive yDiff means the finger moved up. The parent may consume part of it
                // first: lastTouchY 500 and touchY 480 give 20, and if the parent consumes 8 and
                // reports an offset of -8, yDiff drops to 12 and lastTouchY becomes 488.
                int yDiff = lastTouchY - touchY;
                if(dispatchNestedPreScroll(0, yDiff, scrollConsumed, scrollOffset)){
                    yDiff = yDiff - scrollConsumed[1];
                    lastTouchY = touchY - scrollOffset[1];
                    vtev.offsetLocation(0, scrollOffset[1]);
                    touchOffsetY += scrollOffset[1];
                }
                // If the list can still scroll in that direction, it counts the whole distance as
                // its own; otherwise all of it is passed on as unconsumed.
                int yUnconsumed = canScrollVertically(yDiff) ? 0 : yDiff;
                result = super.onTouchEvent(vtev);
                // Reports the split after the list's own scroll. Any further shift of this view is
                // folded into the same running offsets.
                if(dispatchNestedScroll(0, yDiff - yUnconsumed, 0, yUnconsumed, scrollOffset)){
                    vtev.offsetLocation(0, scrollOffset[1]);
                    touchOffsetY += scrollOffset[1];
                    lastTouchY -= scrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_UP:
                result = super.onTouchEvent(vtev);
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
                result = super.onTouchEvent(vtev);
                stopNestedScroll();
                break;
        }
        vtev.recycle();
        return result;
    }

    private int lastTouchY;
    private int touchOffsetY;
    /**
     * Reused on every move event so no arrays are allocated per event. Index 1 holds the vertical
     * value.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];

    private NestedScrollingChildHelper nestedHelper = new NestedScrollingChildHelper(this);

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

}
