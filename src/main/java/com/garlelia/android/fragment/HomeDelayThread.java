/*
 * Waits HomeFragment.DOUBLE_CLICK_TIME on a background thread, then, unless the fragment's
 * isExpanded is already set, sets it and posts message 21 so the handler runs onReturnToTop.
 */
package com.garlelia.android.fragment;

class HomeDelayThread extends Thread {
    final HomeFragment fragment;

    HomeDelayThread(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            sleep(HomeFragment.DOUBLE_CLICK_TIME);
            if (!this.fragment.isExpanded) {
                this.fragment.isExpanded = true;
                this.fragment.msgHandler.sendEmptyMessage(21);
            }
        } catch (InterruptedException e) {
            // An interrupted wait skips both the flag change and the message.
            e.printStackTrace();
        }
    }
}
