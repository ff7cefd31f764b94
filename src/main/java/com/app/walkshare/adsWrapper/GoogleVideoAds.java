/*
 * Wraps a Google Mobile Ads rewarded video and turns its SDK callbacks into
 * VideoAdsStatusInterface events tagged GOOGLE. init gets the SDK's rewarded ad object, registers
 * this object as its listener and starts a load. init must run before showAd or the lifecycle
 * calls, because they all use that object. showAd plays the video if it is loaded; otherwise it
 * swaps in a listener that plays it once loading ends, then starts a new load.
 */
package com.app.walkshare.adsWrapper;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.app.walkshare.application.LuckToEarnApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class GoogleVideoAds implements RewardedVideoAdListener, ActivityModeInterface {

    private VideoAdsStatusInterface videoAdsStatusInterface;

    private RewardedVideoAd mRewardedVideoAd;
    private Activity activity;

    private String addUnitId;

    public GoogleVideoAds(

            VideoAdsStatusInterface videoAdsStatusInterface, Activity activity) {
        this.videoAdsStatusInterface = videoAdsStatusInterface;
        this.activity = activity;

    }

    /**
     * Returns itself so the caller can pass lifecycle calls through ActivityModeInterface.
     */
    public ActivityModeInterface init() {

        // The SDK hands back one shared rewarded ad object, so this listener replaces any listener
        // set on it earlier.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        return this;
    }

    private void loadRewardedVideoAd() {
        // Every request names this device's ANDROID_ID as a test device.
        String androidId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The unit id comes from getUnitId, so the app type decides which unit is loaded.
        mRewardedVideoAd.loadAd(getUnitId(),
                new AdRequest.Builder().addTestDevice(androidId)
                        .build());
    }

    @Override
    public void onResume() {
        mRewardedVideoAd.resume(activity);
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(activity);
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(activity);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * While this object is the listener, a granted reward is the only event reported as
     * completion.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        videoAdsStatusInterface.onVideoComplete(AdsType.GOOGLE);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Closing the ad is reported to the listener as onVideoLoaded.
        videoAdsStatusInterface.onVideoLoaded(AdsType.GOOGLE);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only a load failure reports onVideoFailed; the remaining empty SDK callbacks here are
        // not passed on.
        videoAdsStatusInterface.onVideoFailed(AdsType.GOOGLE);
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Returns itself, whether the ad plays now or will play when the pending load finishes.
     */
    public ActivityModeInterface showAd() {

        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            // not loaded yet: show it as soon as loading finishes
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                // This listener stays on the shared ad object after showAd returns, so later
                // events reach it and not this class's own callbacks.
                @Override
                public void onRewardedVideoAdLoaded() {
                    videoAdsStatusInterface.onVideoLoaded(AdsType.GOOGLE);
                    Log.d("onRewardedVideoAdLoaded", "onRewardedVideoAdLoaded");
                    mRewardedVideoAd.show();
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    Log.d("onRewardedVideoAdOpened", "onRewardedVideoAdOpened");
                }

                @Override
                public void onRewardedVideoStarted() {
                    videoAdsStatusInterface.onVideoLoaded(AdsType.GOOGLE);
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    videoAdsStatusInterface.onVideoLoaded(AdsType.GOOGLE);
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    // A reward reports completion and then onVideoLoaded; start, close, leaving
                    // the app and load failure here also report onVideoLoaded.
                    videoAdsStatusInterface.onVideoComplete(AdsType.GOOGLE);
                    videoAdsStatusInterface.onVideoLoaded(AdsType.GOOGLE);
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    videoAdsStatusInterface.onVideoLoaded(AdsType.GOOGLE);
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    videoAdsStatusInterface.onVideoLoaded(AdsType.GOOGLE);
                }

                @Override
                public void onRewardedVideoCompleted() {

                }


            });
            // onVideoStarted fires when the load is requested, before any video has loaded or
            // played.
            videoAdsStatusInterface.onVideoStarted(AdsType.GOOGLE);
            // The new request's successful load triggers the show in the listener above.
            loadRewardedVideoAd();
        }
        return this;
    }

    private String getUnitId(){
        // The type is compared case-insensitively, and a type matching none of the four names
        // falls back to the same unit as bitCoinApp.
        String type = LuckToEarnApplication.getAppType();
        String unitId = "";
        if (LuckToEarnApplication.bitCoinApp.equalsIgnoreCase(type)){
            unitId = "YOUR_REWARDED_AD_UNIT_ID_1";
        } else if (LuckToEarnApplication.paytmApp.equalsIgnoreCase(type)){
            unitId = "YOUR_REWARDED_AD_UNIT_ID_2";
        }else if (LuckToEarnApplication.paytmAppNew.equalsIgnoreCase(type)){
            unitId = "YOUR_REWARDED_AD_UNIT_ID_3";
        }else if (LuckToEarnApplication.onlineCash.equalsIgnoreCase(type)){
            unitId = "YOUR_REWARDED_AD_UNIT_ID_4";
        }else {
            unitId = "YOUR_REWARDED_AD_UNIT_ID_1";
        }
        return unitId;
    }

}
