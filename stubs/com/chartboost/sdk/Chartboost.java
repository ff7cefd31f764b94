/*
 * Stand-in for the Chartboost ads SDK, not the real one: every call only logs; no ad network is
 * reached and no ad is shown.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public final class Chartboost {

    private static final String TAG = "Chartboost";

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.d(TAG, "startWithAppId: " + appId);
    }

    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public static void cacheInterstitial(String location) {
        Log.d(TAG, "cacheInterstitial: " + location);
    }

    public static void showInterstitial(String location) {
        Log.d(TAG, "showInterstitial: " + location);
    }
}
