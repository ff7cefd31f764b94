/*
 * Callbacks an ad object uses to report video events, each one tagged with its network.
 */
package com.app.walkshare.adsWrapper;

public interface VideoAdsStatusInterface {
    void onVideoStarted(AdsType adsType);

    void onVideoFailed(AdsType adsType);

    void onVideoLoaded(AdsType adsType);

    void onVideoComplete(AdsType adsType);

    void onVideoCancel(AdsType adsType);

}
