package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that measures to its full content height instead of a single row's height.
 */
public class ScrollListView extends ListView {
    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // measure with the largest AT_MOST height so that every item is laid out
        int MEASURE_WRAP_CONTENT = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift keeps the size within the 30 bits a MeasureSpec leaves after its two mode
        // bits.
        super.onMeasure(widthMeasureSpec, MEASURE_WRAP_CONTENT);
    }
}
