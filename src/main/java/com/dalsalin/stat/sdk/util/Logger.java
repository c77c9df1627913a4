/*
 * Wraps android.util.Log. info always logs under the "StatSdk" tag, and debug takes its tag from
 * the caller.
 */
package com.dalsalin.stat.sdk.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "StatSdk";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
