/*
 * Stand-in for the Google Mobile Ads AdRequest, not the real SDK. It carries nothing: no ad
 * network is reached here.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Accepted and ignored: no real ads are served here.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
