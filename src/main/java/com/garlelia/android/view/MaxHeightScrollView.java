/*
 * A ScrollView whose height is capped at the word_wrap_maxheight dimension and which scrolls
 * itself to the bottom after every layout. Once inflated, it registers a WordWrapLayoutListener on
 * its WordWrapView descendant.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.garlelia.android.R;

public class MaxHeightScrollView extends ScrollView {
    int maxHeight;
    WordWrapView wordWrapView;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxHeight = context.getResources().getDimensionPixelOffset(R.dimen.word_wrap_maxheight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        // A child must be present at index 0 before the first measure pass.
        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)); // Ask the child for its full height. Notice MeasureSpec.UNSPECIFIED
        int height = child.getMeasuredHeight();

        // Example: with a 300-pixel cap, a 500-pixel child gives 300 and a 120-pixel child gives
        // 120, which resolveSize then fits to the parent's height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height > maxHeight ? maxHeight : height, heightMeasureSpec));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The id must exist among the descendants, since the listener is added to the result
        // directly.
        wordWrapView = (WordWrapView) findViewById(R.id.added_tag_wordwrap);
        wordWrapView.getViewTreeObserver().addOnGlobalLayoutListener(new WordWrapLayoutListener(this));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Posting runs the scroll after the current layout pass finishes, when the child's new
        // height is in place.
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(View.FOCUS_DOWN);
            }
        });

    }
}
