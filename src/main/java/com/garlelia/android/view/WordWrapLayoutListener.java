/*
 * After each layout pass, copies the WordWrapView's capped height into the MaxHeightScrollView. It
 * requests a new layout only when the value changed, so the pass this triggers does not repeat
 * endlessly.
 */
package com.garlelia.android.view;

import android.view.ViewTreeObserver;

class WordWrapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MaxHeightScrollView scrollView;

    WordWrapLayoutListener(MaxHeightScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        int maxHeight = scrollView.wordWrapView.getMaxWrapperHeight();
        if (scrollView.maxHeight != maxHeight) {
            scrollView.maxHeight = maxHeight;
            scrollView.requestLayout();
        }
    }
}
