/*
 * Writes error messages to the Android error log under one fixed tag, but only while the public
 * static enabled flag is set, which it is not by default.
 */
package com.garlelia.android.simplecropview.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "SimpleCropView";

    public static boolean enabled = false;

    public static void logError(String log) {
        if(enabled) {
            Log.e(TAG, log);
        }
    }
    public static void logError(String log, Throwable t) {
        if(enabled) {
            Log.e(TAG, log, t);
        }
    }
}
