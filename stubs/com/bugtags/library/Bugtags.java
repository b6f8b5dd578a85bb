/*
 * Stand-in for Bugtags (com.bugtags.library.Bugtags, the Bugtags crash and bug reporting SDK),
 * which no registry serves. Only the members the app calls; it reports nothing and does nothing.
 */
package com.bugtags.library;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

public class Bugtags {

    public static final int BTGInvocationEventNone = 0;
    public static final int BTGInvocationEventBubble = 2;

    private Bugtags() {
    }

    public static void start(String appKey, Application application, int invocationEvent, BugtagsOptions options) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
