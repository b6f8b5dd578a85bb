/*
 * Forwards error, info, warn and debug messages to android.util.Log only while ApiConfig.debugMode
 * is true. The flag is read on every call, so a change takes effect at once.
 */
package com.garlelia.android.util;

import android.util.Log;

import com.garlelia.netapi.ApiConfig;

public class Logger {

    public static void error(String tag, String msg) {
        if (ApiConfig.debugMode) Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (ApiConfig.debugMode) Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (ApiConfig.debugMode) Log.w(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (ApiConfig.debugMode) Log.d(tag, msg);
    }
}
