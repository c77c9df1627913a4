/*
 * Thin static wrapper over one shared AsyncHttpClient. send posts an entity with the given content
 * type and delivers the outcome to the supplied handler. The other methods set that client's
 * logging level or cancel its requests by tag, so a level set once applies to every later send.
 */
package com.dalsalin.stat.sdk.upload;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.HttpEntity;

public class UploadFacade {

    private static AsyncHttpClient delegate = new AsyncHttpClient();

    /**
     * String concatenation never yields null, so a null url reaches the delegate as the text
     * "null".
     */
    private static String asString(String str) {
        return "" + str;
    }

    public static void setLevel(int level) {
        delegate.setLoggingLevel(level);
    }

    public static void send(Context context, String url, HttpEntity entity, String contentType, ResponseHandlerInterface responseHandler) {
        delegate.post(context, asString(url), entity, contentType, responseHandler);
    }

    public static void cancelRequestsByTag(String tag, boolean mayInterruptIfRunning) {
        // Cancels requests registered under tag; the flag decides whether requests already running
        // may be interrupted.
        delegate.cancelRequestsByTAG(tag, mayInterruptIfRunning);
    }
}
