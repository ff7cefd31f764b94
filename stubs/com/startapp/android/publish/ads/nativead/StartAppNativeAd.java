/*
 * Stand-in for the StartApp SDK's StartAppNativeAd, not the real one: the type only, for a field
 * nothing fills.
 */
package com.startapp.android.publish.ads.nativead;

public class StartAppNativeAd {
}
