package com.app.walkshare.adsWrapper;

/**
 * Declares an empty class that has no fields or methods.
 */
public class VungleVideoAds {
}
