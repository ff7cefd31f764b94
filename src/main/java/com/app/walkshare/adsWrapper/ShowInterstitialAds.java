/*
 * Creating an instance builds a Google interstitial, requests it, and shows it once the SDK
 * reports it loaded, so the caller does nothing more.
 */
package com.app.walkshare.adsWrapper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ShowInterstitialAds {
    private Activity activity;
    private InterstitialAd interstitialAd;
    public ShowInterstitialAds(Activity ac) {
        this.activity = ac;
        loadAd();
    }

    private void loadAd() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getUnitId());
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Handler mHandler = new Handler(Looper.getMainLooper());

                Runnable displayAd = new Runnable() {
                    @Override
                    public void run() {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                interstitialAd.show();
                            }
                        });
                    }
                };
                // The show is posted to the main looper after 1 ms and then passed through
                // runOnUiThread, so show always runs on the UI thread.
                mHandler.postDelayed(displayAd, 1);
            }

        });
    }

    /**
     * One fixed unit id, whatever the app type, unlike the rewarded video wrapper.
     */
    private String getUnitId() {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }
}
