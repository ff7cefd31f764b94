/*
 * The two ad networks that tag each video ad status callback.
 */
package com.app.walkshare.adsWrapper;

public enum AdsType {
    GOOGLE, FLURRY
}
