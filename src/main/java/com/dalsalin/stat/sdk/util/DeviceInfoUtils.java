/*
 * Reads device and app facts from an Android context and from build constants. Each method queries
 * again on every call, and the class keeps no state.
 */
package com.dalsalin.stat.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * The device and app facts that every record carries.
 */
public class DeviceInfoUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }

    public static String getDeviceLanguage(Context context) {
        // Gives the language code only, without the country; for example, an English locale gives
        // "en".
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    /**
     * Width and height in pixels, as "WxH".
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses the current display metrics, so rotating the device swaps the two numbers.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        // loadLabel returns a CharSequence, so toString turns it into plain text.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The version code, or 0 when the package can't be read.
     */
    public static int getAppVersion(Context context) {
        try {
            // Flags of 0 request no extra package data, because only versionCode is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
