/*
 * Stand-in for the Google Mobile Ads InterstitialAd, not the real SDK. loadAd reports onAdLoaded
 * on the main looper about 100 ms later; show() only logs, no ad is displayed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "InterstitialAd";
    private static final long LOAD_DELAY_MS = 100;

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The listener is read when the load finishes, so one set right after loadAd still hears it.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, LOAD_DELAY_MS);
    }

    public void show() {
        Log.d(TAG, "show: interstitial " + adUnitId + " (stand-in, nothing displayed)");
    }
}
