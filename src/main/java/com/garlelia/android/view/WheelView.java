/*
 * Draws a vertical list of strings that the user can drag or fling, snapping so that one item sits
 * in the middle band. The position is a single pixel offset: item i is centered when scrollOffset
 * equals i * itemHeight, kept between 0 and (size - 1) * itemHeight. Drags change the offset
 * directly, while flings and snaps run through a Scroller that computeScroll advances each frame.
 * onItemChanged fires whenever the centered item changes; onItemSelected fires when movement
 * stops.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或甩动选择一项，停下时对齐到居中的一项。
 */
public class WheelView extends View {

    /**
     * 可见的行数（奇数，中间一行为选中项）
     */
    private static final int VISIBLE_COUNT = 5;

    private List<String> items = new ArrayList<>();
    /**
     * 40dp converted to pixels; every conversion between offset and index multiplies or divides by
     * this value.
     */
    private int itemHeight;
    /**
     * 第0项居中时为0，向上滚动为正
     */
    private int scrollOffset = 0;
    /**
     * Index nearest to scrollOffset, clamped to the item range; this item is drawn with
     * selectedPaint.
     */
    private int currentIndex = 0;

    private Paint textPaint;
    private Paint selectedPaint;
    private Paint linePaint;

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * Y of the previous touch event, so each move scrolls only by the distance travelled since
     * that event.
     */
    private float lastY;
    /**
     * A release slower than this, in pixels per second, snaps to the nearest item instead of
     * flinging. Both limits come from ViewConfiguration, scaled for the screen density.
     */
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private OnWheelItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.GRAY);

        // Copies textPaint's size and center alignment, so only the color differs for the selected
        // item.
        selectedPaint = new Paint(textPaint);
        selectedPaint.setColor(Color.BLACK);

        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(1);

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 设置候选项，选中第一项
     */
    public void setItems(List<String> items) {
        // A null list becomes an empty one, so drawing and touch handling can rely on isEmpty. The
        // listener is not told about the reset to index 0.
        this.items = items == null ? new ArrayList<String>() : items;
        scroller.forceFinished(true);
        currentIndex = 0;
        scrollOffset = 0;
        invalidate();
    }

    /**
     * 选中指定位置的项
     */
    public void setSelection(int index) {
        // Out-of-range indexes, including any index on an empty list, are ignored. The offset then
        // jumps straight to the item, with no animation and no callbacks.
        if (index < 0 || index >= items.size()) {
            return;
        }
        scroller.forceFinished(true);
        currentIndex = index;
        scrollOffset = index * itemHeight;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for exactly five rows plus vertical padding. With itemHeight 80px and no padding
        // this is 400px, unless the parent's spec forces a different size.
        int height = resolveSize(itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        int centerX = getWidth() / 2;
        int top = centerY - itemHeight / 2;
        // The two lines bounding the middle band are drawn even when there are no items.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);

        if (items.isEmpty()) {
            return;
        }
        // Draws the visible rows plus one extra row on each side. With itemHeight 80 and
        // scrollOffset 250, 250 / 80 is 3, so rows 0 to 6 are drawn, cut off at the end of the
        // list.
        int first = Math.max(0, scrollOffset / itemHeight - VISIBLE_COUNT / 2 - 1);
        int last = Math.min(items.size() - 1, scrollOffset / itemHeight + VISIBLE_COUNT / 2 + 1);
        for (int i = first; i <= last; i++) {
            // In that example, row 3 is centered at centerY + 240 - 250, which is 10px above the
            // middle.
            int itemCenter = centerY + i * itemHeight - scrollOffset;
            Paint paint = i == currentIndex ? selectedPaint : textPaint;
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // and centers the glyphs on itemCenter.
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(i), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there are no items leaves the gesture to the parent.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Stops an enclosing scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // When the finger moves up, lastY - y is positive, so the offset grows and later
                // items move toward the middle.
                scrollBy((int) (lastY - y));
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because the finger and the offset move in opposite
                    // directions. The fling is bounded to the same range that scrollBy keeps.
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, (items.size() - 1) * itemHeight);
                    // 甩动的终点对齐到某一项
                    int finalY = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                    // For example, a fling ending at 330 with itemHeight 80 gives 330 / 80 =
                    // 4.125, which rounds to 4, so the wheel stops at 320. Both bounds are
                    // multiples of itemHeight, so the rounded end stays in range.
                    scroller.setFinalY(finalY);
                    invalidate();
                } else {
                    settle();
                }
                // The tracker is released at the end of each gesture and obtained again on the
                // next event.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset also returns true on the step that reaches the end, so that step
        // both applies the final offset and reports the selection. A fling stopped by
        // forceFinished on a new touch returns false here and reports nothing.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            updateCurrentIndex();
            invalidate();
            if (scroller.isFinished()) {
                notifySelected();
            }
        }
    }

    private void scrollBy(int dy) {
        // Clamps the offset to the range 0 to (size - 1) * itemHeight, so a drag cannot move past
        // the first or last item.
        int max = (items.size() - 1) * itemHeight;
        scrollOffset = Math.max(0, Math.min(max, scrollOffset + dy));
        updateCurrentIndex();
        invalidate();
    }

    /**
     * 手指离开后对齐到最近的一项
     */
    private void settle() {
        // currentIndex already holds the rounded position. For example, offset 250 with itemHeight
        // 80 gives index 3, so the wheel animates 10px back to 240 over 200ms, and computeScroll
        // reports the selection when the animation ends.
        int target = currentIndex * itemHeight;
        if (target == scrollOffset) {
            notifySelected();
            return;
        }
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 200);
        invalidate();
    }

    private void updateCurrentIndex() {
        // The clamp keeps the index valid at any offset, and the listener hears only real changes.
        int index = Math.round(scrollOffset / (float) itemHeight);
        index = Math.max(0, Math.min(items.size() - 1, index));
        if (index != currentIndex) {
            currentIndex = index;
            if (listener != null) {
                listener.onItemChanged(currentIndex, items.get(currentIndex));
            }
        }
    }

    private void notifySelected() {
        // The size check covers an empty list, where currentIndex stays 0.
        if (listener != null && currentIndex < items.size()) {
            listener.onItemSelected(currentIndex, items.get(currentIndex));
        }
    }

    public interface OnWheelItemSelectedListener {
        /**
         * 滚动停止，选中了一项
         */
        void onItemSelected(int position, String item);

        /**
         * 滚动中居中的项发生了变化
         */
        void onItemChanged(int position, String item);
    }
}
