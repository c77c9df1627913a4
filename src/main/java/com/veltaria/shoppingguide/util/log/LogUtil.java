/*
 * Writes messages to Android's log: two methods use one fixed tag, at debug and info level, and
 * logTagged uses the caller's tag at debug level.
 */
package com.veltaria.shoppingguide.util.log;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logTagged(String tag, String message) {
        Log.d(tag, message);
    }
}
