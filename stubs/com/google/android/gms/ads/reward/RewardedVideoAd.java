/*
 * Stand-in for the Google Mobile Ads RewardedVideoAd, not the real SDK; no video plays. loadAd
 * reports onRewardedVideoAdLoaded on the main looper about 100 ms later; show() of a loaded ad
 * reports opened, started, completed, rewarded and closed at once, in that order, and uses it up.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private static final String TAG = "RewardedVideoAd";
    private static final long LOAD_DELAY_MS = 100;

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is read when the load finishes, so the one set last hears it.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        }, LOAD_DELAY_MS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.d(TAG, "show: no ad loaded");
            return;
        }
        loaded = false;
        RewardedVideoAdListener l = listener;
        if (l == null) {
            return;
        }
        l.onRewardedVideoAdOpened();
        l.onRewardedVideoStarted();
        l.onRewardedVideoCompleted();
        l.onRewarded(new RewardItem());
        l.onRewardedVideoAdClosed();
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    /**
     * Drops the listener, so a load still pending reports to no one.
     */
    public void destroy(Context context) {
        listener = null;
    }
}
