package com.dalsalin.stat.sdk.upload;

import a.a.a.a.g.g;

import android.content.Context;

import com.b.a.a.a_2;
import com.b.a.a.c_2;

public class UploadFacade {

    private static a_2 delegate = new a_2();

    /**
     * String concatenation never yields null, so a null tag reaches the delegate as the text
     * "null".
     */
    private static String asString(String str) {
        return "" + str;
    }

    public static void setLevel(int level) {
        delegate.a(level);
    }

    public static void send(Context context, String tag, g request, String url, c_2 responseBody) {
        delegate.a(context, asString(tag), request, url, responseBody);
    }

    public static void setTagEnabled(String tag, boolean enabled) {
        delegate.a(tag, enabled);
    }
}
