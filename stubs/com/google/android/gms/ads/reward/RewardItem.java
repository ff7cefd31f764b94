/*
 * Stand-in for the Google Mobile Ads RewardItem, not the real SDK. The stand-in RewardedVideoAd
 * passes one to onRewarded; callers here read nothing from it.
 */
package com.google.android.gms.ads.reward;

public final class RewardItem {

    RewardItem() {
    }
}
