package com.app.walkshare.adsWrapper;

import android.app.Activity;

import com.app.walkshare.prefs.AppDataPref;
import com.app.walkshare.util.Utils;

/**
 * Picks an ad network from the daily watch counts, relays video events and credits coins on
 * completion.
 */
public class AdsBridge implements VideoAdsStatusInterface  {
    private VideoAdsStatusInterface videoAdsStatusInterface;
    private static AdsBridge instance;
    public Activity activity;
    private GoogleVideoAds googleVideoAds;
    private AdColonyVideoAds adColonyVideoAds;
    private static AppDataPref appDataPref;


    /**
     * Singleton: each call hands it the caller's activity and listener, so ads use the screen that
     * asked and its events reach that screen.
     */
    public static AdsBridge getInstance(Activity activity,VideoAdsStatusInterface videoAdsStatusInterface) {
        if (instance == null) {
            instance = new AdsBridge(activity,videoAdsStatusInterface,0);
        } else {
            instance.activity = activity;
            instance.videoAdsStatusInterface = videoAdsStatusInterface;
        }

        return instance;
    }

    public AdsBridge(Activity activity,VideoAdsStatusInterface videoAdsStatusInterface, int mode) {
        this.activity = activity;
        // The preferences are static, so every construction replaces the ones all instances share.
        appDataPref = new AppDataPref(activity);
        this.videoAdsStatusInterface = videoAdsStatusInterface;
    }

    /**
     * Shows the ad prepared by loadAd; for type 1, loadAd must run first because only it creates
     * googleVideoAds. Types 2 and 3 return null.
     */
    public ActivityModeInterface showAd() {

        ActivityModeInterface activityModeInterface = null;
        if (getType() == 1) {
            activityModeInterface = googleVideoAds.showAd();
        } else if (getType() == 2) {
        }

        return activityModeInterface;
    }

    /**
     * Picks the network after the daily reset, so that showAd shows the ad prepared here.
     */
    public ActivityModeInterface loadAd() {
        // reset the daily counters when the day has changed
        if (!appDataPref.getLastDate().equalsIgnoreCase(Utils.getDate())){
            appDataPref.setToInitial();
        }

        ActivityModeInterface activityModeInterface = null;
        if (getType() == 1) {
            googleVideoAds = new GoogleVideoAds(this,activity);
            activityModeInterface = googleVideoAds.init();
        } else if (getType() == 2) {
        }
        return activityModeInterface;
    }


    // 1 = Google, 2 = Flurry, 3 = both daily limits reached
    private int getType() {
        // Example: both counts under the limit, Google 3 and Flurry 2, gives 2; equal counts give
        // 1. If only Flurry has reached the limit, type stays 1.
        int type = 1;
        if (appDataPref.getGoogleCount() < AppDataPref.perCount && appDataPref.getFlurryCount() < AppDataPref.perCount) {
            if (appDataPref.getGoogleCount() > appDataPref.getFlurryCount()) {
                type = 2;
            }
        } else if (appDataPref.getGoogleCount() >= AppDataPref.perCount) {
            if (appDataPref.getFlurryCount() < AppDataPref.perCount) {
                type = 2;
            } else {
                type = 3;
            }
        }
        return type;
    }



    @Override
    public void onVideoStarted(AdsType adsType) {
        videoAdsStatusInterface.onVideoStarted(adsType);
    }

    @Override
    public void onVideoFailed(AdsType adsType) {

    }

    @Override
    public void onVideoComplete(AdsType adsType) {
        // The network's own daily counter goes up, then 100 coins are added and today is stored as
        // the last date that loadAd compares against.
        switch (adsType) {
            case FLURRY:
                appDataPref.increaseFlurryAd(1);
                break;
            case GOOGLE:
                appDataPref.increaseGoogle(1);
                break;
        }
        appDataPref.addCoin(100);
        appDataPref.setLastDate();

        // The listener may be null here; onVideoStarted and onVideoLoaded require it to be set.
        if (videoAdsStatusInterface != null){
            videoAdsStatusInterface.onVideoComplete(adsType);
        }

    }

    @Override
    public void onVideoCancel(AdsType adsType) {

    }

    @Override
    public void onVideoLoaded(AdsType adsType) {
        videoAdsStatusInterface.onVideoLoaded(adsType);
    }


}
