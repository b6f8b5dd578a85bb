/*
 * Runnable that scrolls a MaxHeightScrollView to its bottom with fullScroll(FOCUS_DOWN), and can
 * be handed to post to run on the UI thread.
 */
package com.garlelia.android.view;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {
    final MaxHeightScrollView scrollView;

    ScrollToBottomRunnable(MaxHeightScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
