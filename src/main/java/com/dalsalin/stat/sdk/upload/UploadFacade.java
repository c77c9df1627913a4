package com.dalsalin.stat.sdk.upload;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.HttpEntity;

public class UploadFacade {

    private static AsyncHttpClient delegate = new AsyncHttpClient();

    /**
     * String concatenation never yields null, so a null tag reaches the delegate as the text
     * "null".
     */
    private static String asString(String str) {
        return "" + str;
    }

    public static void setLevel(int level) {
        delegate.setLoggingLevel(level);
    }

    public static void send(Context context, String tag, HttpEntity request, String url, ResponseHandlerInterface responseBody) {
        delegate.post(context, asString(tag), request, url, responseBody);
    }

    public static void setTagEnabled(String tag, boolean enabled) {
        delegate.cancelRequestsByTAG(tag, enabled);
    }
}
