/*
 * Builds Retrofit 1 adapters over an OkHttp client with one-minute timeouts and the logging
 * interceptor, one aimed at BASE_URL_DEV and one at the https: prefix used by the Google request.
 * Each getter rebuilds its adapter and stores the new service in the single shared
 * appRequestService field before returning it. The returned object is therefore new on every call,
 * and the field holds whichever service was built last.
 */
package com.app.walkshare.apiclient;

import android.util.Log;

import com.app.walkshare.application.LuckToEarnApplication;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/**
 * This class handles all things related to retrofit builders
 */
public class RetrofitClient {
    public static String BASE_URL_DEV = "https://api.myjson.com/bins/";

    public static String BASE_URL_GOOGLE = "https:";

    private static final RestAdapter.Log MASKING_LOG = new RestAdapter.Log() {
        @Override
        public void log(String message) {
            // Masks the userpassword value in Retrofit's FULL logs, which include form bodies as
            // well as URLs.
            Log.d("Retrofit", message == null ? "" : message.replaceAll("(userpassword=)[^&\\s]*", "$1****"));
        }
    };

    private static RestAdapter.Builder getBuilder() {
        OkHttpClient client = ApiUtils.getOkHttpClient(LuckToEarnApplication.getInstance());
        // Added as a network interceptor, so it runs for each request that actually reaches the
        // network.
        client.networkInterceptors().add(new ApplicationInterceptor());

        client.setReadTimeout(1, TimeUnit.MINUTES);
        client.setConnectTimeout(1, TimeUnit.MINUTES);
        client.setWriteTimeout(1, TimeUnit.MINUTES);

        return new RestAdapter.Builder()
                .setEndpoint(BASE_URL_DEV)
                .setClient(new OkClient(client));
    }

    private static RestAdapter.Builder getBuilderGoogle() {
        OkHttpClient client = ApiUtils.getOkHttpClient(LuckToEarnApplication.getInstance());
        client.networkInterceptors().add(new ApplicationInterceptor());

        client.setReadTimeout(1, TimeUnit.MINUTES);
        client.setConnectTimeout(1, TimeUnit.MINUTES);
        client.setWriteTimeout(1, TimeUnit.MINUTES);

        return new RestAdapter.Builder()
                .setEndpoint(BASE_URL_GOOGLE)
                .setClient(new OkClient(client));
    }

    /**
     * Only adapters built afterwards use the new URL; getService rebuilds on every call, so the
     * next call picks it up.
     */
    public static void changeApiBaseUrl(String newApiBaseUrl) {
        BASE_URL_DEV = newApiBaseUrl;
    }

    /**
     * Shared by both getters; either one may overwrite it, so obtain the service through the
     * getters.
     */
    private static IAppRequest appRequestService;

    public static void init(Class<IAppRequest> service) {
        RestAdapter.Builder builder = getBuilder();
        RestAdapter adapter = builder.setLog(MASKING_LOG).setLogLevel(RestAdapter.LogLevel.FULL).build();
        appRequestService = adapter.create(service);
    }

    public static void initGoogle(Class<IAppRequest> service) {
        RestAdapter.Builder builder = getBuilderGoogle();
        RestAdapter adapter = builder.setLog(MASKING_LOG).setLogLevel(RestAdapter.LogLevel.FULL).build();
        appRequestService = adapter.create(service);
    }

    public static IAppRequest getService() {
        init(IAppRequest.class);
        return appRequestService;
    }

    public static IAppRequest getGoogleRequest() {
        initGoogle(IAppRequest.class);
        return appRequestService;
    }

}
