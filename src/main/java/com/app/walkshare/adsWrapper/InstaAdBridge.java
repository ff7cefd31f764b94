package com.app.walkshare.adsWrapper;

import android.app.Activity;

import com.app.walkshare.prefs.AdsPref;
import com.app.walkshare.util.Utils;

/**
 * Shows one interstitial per call: Google until its daily cap, then Chartboost until the StartApp
 * cap, then nothing.
 */
public class InstaAdBridge {
    private static InstaAdBridge instance;
    private Activity activity;
    private AdsPref adsPref;

    public InstaAdBridge(Activity activity) {
        this.activity = activity;
        adsPref = AdsPref.getInstance(activity);
    }

    /**
     * Each call hands it the caller's activity, so ads show on the screen that asked.
     */
    public static InstaAdBridge getInstance(Activity activity) {
        if (instance == null) {
            instance = new InstaAdBridge(activity);
        } else {
            instance.activity = activity;
        }
        return instance;
    }

    public void showAds() {
        clearOnDateChange();
        if (adsPref.getTodayGOOGLECOUNT() < AdsPref.GOOGLEPERDAYCOUNT) {
            new ShowInterstitialAds(activity);
            // The count goes up when the ad is requested, whether or not it ever shows.
            adsPref.setTodayGOOGLECOUNT();
        } else if (adsPref.getTodaySTARTCOUNT() < AdsPref.STARTAPPPERDAYCOUNT) {
            new ShowChartboostAds(activity);
            adsPref.setTodaySTARTCOUNT();
        }
    }

    private void clearOnDateChange() {
        long lastTimeGoogleAdShown = adsPref.getLastTimeGoogleAdShown();
        String today = Utils.getDate();
        String lastAd = Utils.getDate(lastTimeGoogleAdShown, "yyyy/MM/dd");
        // Counters reset when the last Google ad time falls on a different day from today.
        if (!lastAd.equalsIgnoreCase(today)) {
            adsPref.clearPref();
        }
    }
}
