package com.app.walkshare.apiclient;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

/**
 * Helpers for the api client.
 */
public class ApiUtils {

    /**
     * A new client on each call; RetrofitClient adds the interceptor and timeouts itself.
     */
    public static OkHttpClient getOkHttpClient(Context context) {
        return new OkHttpClient();
    }
}
