/*
 * RecyclerView decoration that reserves and draws a divider below every item except the last. For
 * each position, getDrawable, getSize and the margin getters resolve the divider from the optional
 * providers, in the order drawable provider, divider provider, adapter callback. With none set,
 * they fall back to the shared paint color, size and margins. getItemOffsets reserves the size
 * plus extra spacing under the item, while onDraw paints only the size, so the spacing stays
 * empty.
 */
package com.garlelia.android.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的分割线：每一项下方画一条分割线（最后一项除外）。
 * 分割线的图片、高度、左右边距可以由适配器按位置提供，否则用统一的颜色、高度和边距。
 */
public class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * All three are optional and may be set together; the getters below decide which one wins.
     */
    protected DrawableProvider drawableProvider;
    protected DividerProvider dividerProvider;
    protected DecorationHost.AdapterCallback adapterCallback;

    protected final Paint paint = new Paint();
    /**
     * Default divider thickness in pixels, used only when no provider or callback is set.
     */
    protected int size;
    protected int leftMargin;
    protected int rightMargin;

    /**
     * 按位置提供分割线图片
     */
    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    /**
     * 按位置提供分割线图片和左右边距
     */
    public interface DividerProvider {
        default Drawable getDivider(int position, RecyclerView parent) {
            return null;
        }

        default int getLeftMargin(int position, RecyclerView parent) {
            return 0;
        }

        default int getRightMargin(int position, RecyclerView parent) {
            return 0;
        }
    }

    /**
     * The first non-null provider decides even when it answers null, e.g. a divider provider
     * returning null hides the callback's drawable.
     */
    protected Drawable getDrawable(int position, RecyclerView parent) {
        if (drawableProvider != null) {
            return drawableProvider.drawableProvider(position, parent);
        }
        if (dividerProvider != null) {
            return dividerProvider.getDivider(position, parent);
        }
        if (adapterCallback != null) {
            return adapterCallback.getDividerDrawable(position, parent);
        }
        return null;
    }

    protected int getSize(int position, RecyclerView parent, Drawable drawable) {
        // A positive callback size overrides everything, even a drawable's height.
        if (adapterCallback != null && adapterCallback.getDividerSize(position, parent) > 0) {
            return adapterCallback.getDividerSize(position, parent);
        }
        if (drawable != null) {
            // Negative intrinsic heights, such as -1 for a drawable without a natural size, become
            // 0.
            return Math.max(drawable.getIntrinsicHeight(), 0);
        }
        // With any provider set but neither a drawable nor a positive size, the divider has zero
        // height and is not drawn.
        if (drawableProvider != null || dividerProvider != null || adapterCallback != null) {
            return 0;
        }
        return size;
    }

    /**
     * A divider provider gives separate left and right margins; the callback's single margin is
     * used on both sides, and a drawable provider alone keeps the shared margins.
     */
    protected int getLeftMargin(int position, RecyclerView parent) {
        if (dividerProvider != null) {
            return dividerProvider.getLeftMargin(position, parent);
        }
        if (adapterCallback != null) {
            return adapterCallback.getDividerMargin(position, parent);
        }
        return leftMargin;
    }

    protected int getRightMargin(int position, RecyclerView parent) {
        if (dividerProvider != null) {
            return dividerProvider.getRightMargin(position, parent);
        }
        if (adapterCallback != null) {
            return adapterCallback.getDividerMargin(position, parent);
        }
        return rightMargin;
    }

    protected int getSpacing(int position, RecyclerView parent) {
        return adapterCallback != null ? adapterCallback.getSpacing(position, parent) : 0;
    }

    private boolean isLast(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A missing adapter counts as last, so nothing is reserved or drawn; with 10 items,
        // position 9 is last.
        return adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no offset.
        if (position == RecyclerView.NO_POSITION || isLast(position, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // E.g. callback size 0, a drawable 2 px high and spacing 8 reserve 10 px below the item.
        outRect.set(0, 0, 0, getSize(position, parent, getDrawable(position, parent)) + getSpacing(position, parent));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(position, parent)) {
                continue;
            }
            Drawable drawable = getDrawable(position, parent);
            int height = getSize(position, parent, drawable);
            // Skipped dividers still keep any spacing reserved in getItemOffsets.
            if (height <= 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = parent.getPaddingLeft() + getLeftMargin(position, parent);
            int right = parent.getWidth() - parent.getPaddingRight() - getRightMargin(position, parent);
            // Starts below the child's bottom margin and follows its translation, so the divider
            // moves with item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            int bottom = top + height;
            if (drawable != null) {
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            } else {
                // Without a drawable, a plain rectangle is filled in the shared paint color.
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
