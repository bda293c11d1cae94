/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here and would call Google's
 * ad servers: it keeps only what the app calls, and serves no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A null context is refused with a NullPointerException. loadAd reports onAdLoaded on the main
 * looper; show() opens nothing.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null");
        }
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * No onAdOpened or onAdClosed follows, as they would in the SDK once the ad shows.
     */
    public void show() {
    }
}
