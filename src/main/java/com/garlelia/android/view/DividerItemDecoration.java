/*
 * Draws a divider after each attached RecyclerView child: a horizontal strip under the child for a
 * vertical list, or a vertical strip to its right otherwise. The constructor picks the look: the
 * theme's listDivider drawable, a drawable resource whose intrinsic height sets the thickness, or
 * a solid colour filled with a Paint. getItemOffsets reserves dividerSize pixels under each item,
 * and onDraw paints the strips on the canvas.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item divider to be used by the {@link android.support.v7.widget.RecyclerView}.
 *
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Painted into each divider rectangle when non-null. It starts as the theme's listDivider and
     * is replaced by the drawable-resource constructor.
     */
    private Drawable divider;
    /**
     * Created only by the colour constructor; while it is null, no rectangle fill is drawn.
     */
    private Paint paint;
    /**
     * Thickness in pixels of both the reserved offset and each drawn strip. It is 2 unless a
     * three- or four-argument constructor sets it.
     */
    private int dividerSize = 2;
    private int orientation;

    /**
     * A single attribute looked up in the current theme, so index 0 of the styled array is the
     * listDivider drawable.
     */
    private final static int[] ATTRS = new int[]{android.R.attr.listDivider};


    public DividerItemDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants are accepted; any other value
        // throws before any field is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }

        this.orientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // This can be null when the theme defines no listDivider; both draw methods check for
        // that.
        this.divider = a.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read.
        a.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        this.divider = ContextCompat.getDrawable(context, drawableId);
        // Thickness follows the drawable, so a 1 px tall shape gives 1-pixel dividers. A drawable
        // with no intrinsic height reports -1.
        this.dividerSize = divider.getIntrinsicHeight();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        this(context, orientation);
        // The size is in pixels, and each divider is filled with dividerColor by the paint set up
        // below.
        this.dividerSize = dividerSize;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(dividerColor);
        this.paint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves dividerSize pixels below every item and nothing on the other sides, replacing
        // whatever super set.
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // A vertical list gets horizontal strips between rows; the other orientation gets vertical
        // strips between columns.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }

    }


    //Draw horizontal divider.
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Strips span the parent's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        int childSize = parent.getChildCount();
        // Only children currently attached are visited, so one strip is drawn per visible item,
        // including the last one.
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip starts just past the child's bottom margin. For example, bottom 200,
            // margin 8 and dividerSize 2 cover y 208 to 210.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }

    }

    //Draw vertical divider.
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Vertical strips span the parent's height inside its top and bottom padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip starts right after the child's right margin and extends dividerSize pixels
            // to the right.
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }

        }
    }

}
