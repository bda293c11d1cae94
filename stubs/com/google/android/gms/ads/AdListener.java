/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here and would call Google's
 * ad servers: it keeps only what the app calls, and serves no ads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
