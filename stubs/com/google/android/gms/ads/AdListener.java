/*
 * Stand-in for the Google Mobile Ads AdListener, not the real SDK. InterstitialAd calls
 * onAdLoaded shortly after loadAd.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
