/*
 * Background ticker that adds one to the frame layout's counter every 200 ms while adjusting is
 * true.
 */
package com.garlelia.android.view;

class PressTimerThread extends Thread {
    final PictureFrameLayout frameLayout;

    PressTimerThread(PictureFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public void run() {
        while (frameLayout.adjusting) {
            try {
                sleep(200L);
                frameLayout.counter++;
                continue;
            } catch (InterruptedException e) {
                e.printStackTrace();
                continue;
            }
        }
    }
}
