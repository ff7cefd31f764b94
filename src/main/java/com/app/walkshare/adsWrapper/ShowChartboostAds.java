/*
 * Creating an instance shows the ad: it starts the Chartboost SDK with this app's id and
 * signature, then caches and at once requests an interstitial at the Default location.
 */
package com.app.walkshare.adsWrapper;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

public class ShowChartboostAds {
    private Activity activity;
    private StartAppNativeAd startAppNativeAd;

    public ShowChartboostAds(Activity ac) {
        this.activity = ac;
        Chartboost.startWithAppId(activity, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        Chartboost.onCreate(activity);
        loadAd();

    }

    private void loadAd() {
        Chartboost.cacheInterstitial("Default");
        Chartboost.showInterstitial("Default");
    }
}
