/*
 * Logs each outgoing request's token and URL, with any userpassword value masked, and passes the
 * request on unchanged. Requests whose full URL is one of the listed login or register addresses
 * skip the logging while the token is empty, which it always is here.
 */
package com.app.walkshare.apiclient;

import android.text.TextUtils;
import android.util.Log;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Arrays;

/**
 * ApplicationInterceptor logs the URL of every request before passing it on.
 * Login and register URLs are passed through unchanged while no token is set.
 */
public class ApplicationInterceptor implements Interceptor {
    /**
     * Built from BASE_URL_DEV when the interceptor is created, so a later base URL change only
     * reaches interceptors created afterwards.
     */
    String nonInterceptedUrls[] = new String[]{RetrofitClient.BASE_URL_DEV + "/user/login",
            RetrofitClient.BASE_URL_DEV + "/user/register"
    };

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        String token = "";

        if (Arrays.asList(nonInterceptedUrls).contains(original.urlString()) && TextUtils.isEmpty(token)) {
            return chain.proceed(original);
        } else {
            Request request = original.newBuilder().build();

            Log.d("Request token ", token);

            Log.d("Request URL ", maskPassword(request.urlString()));

            return chain.proceed(request);
        }
    }

    private static String maskPassword(String url) {
        // Replaces everything after userpassword= up to the next ampersand or whitespace, so
        // ?userpassword=abc&x=1 becomes ?userpassword=****&x=1.
        return url == null ? null : url.replaceAll("(userpassword=)[^&\\s]*", "$1****");
    }
}
