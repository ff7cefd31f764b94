/*
 * Lifecycle calls that a host screen passes on to the ad it shows.
 */
package com.app.walkshare.adsWrapper;

public interface ActivityModeInterface {

    void onResume();

    void onPause();

    void onDestroy();

}
