/*
 * Sends GET requests to the shop server and turns each JSON answer into an object of the caller's
 * class. url builds the full address, and get hands the parsed object or a failure to a two-method
 * callback. One static HTTP client and one Gson are shared by every call.
 */
package com.veltaria.shoppingguide.util.http;

import android.content.Context;

import com.dataoke.shoppingguide.app528436.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * The app's one client of the shop server, whose base URL is the string resource
 * shop_base_url. Answers are JSON, read with gson; they come back on the main thread.
 */
public class ShopClient {

    /**
     * Each request ends in exactly one of the two methods: onSuccess with a non-null object, or
     * onFailure.
     */
    public interface Callback<T> {

        void onSuccess(T data);

        void onFailure();
    }

    /**
     * Shared by every request, so all calls use the same client settings.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();
    private static final Gson gson = new Gson();

    /**
     * The path is appended as it stands, with no slash added, so the resource value and the path
     * must fit together between them.
     */
    public static String url(Context context, String path) {
        return context.getString(R.string.shop_base_url) + path;
    }

    public static <T> void get(Context context, String path, RequestParams params, final Class<T> type,
                               final Callback<T> callback) {
        client.get(context, url(context, path), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                // A body that fails to parse, or that Gson reads as null (an empty body, for
                // example), becomes null here.
                T data;
                try {
                    data = gson.fromJson(body, type);
                } catch (JsonParseException e) {
                    data = null;
                }
                // A null result goes to onFailure, the same as a transport failure, so onSuccess
                // never receives null.
                if (data == null) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                // Error statuses and network failures both end here; the status, body and cause
                // are not passed on.
                callback.onFailure();
            }
        });
    }
}
