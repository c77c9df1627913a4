package com.dalsalin.stat.sdk.util;

public class TimeUtils {

    /**
     * The current time in milliseconds.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
