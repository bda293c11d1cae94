/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here and would call Google's
 * ad servers: it keeps only what the app calls, and serves no ads.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * The id is ignored; the SDK registers test devices.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
