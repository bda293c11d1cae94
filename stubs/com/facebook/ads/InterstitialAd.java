/*
 * Stand-in for the Facebook SDK and Audience Network, which are not served here and would call
 * Facebook's servers at start: it keeps only what the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no Audience Network here: loadAd reports onError on the main looper, unless destroy
 * came first.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * Ignores the context and the placement id.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, new AdError());
                }
            }
        });
    }

    /**
     * Shows nothing; the SDK displays a loaded ad.
     */
    public void show() {
    }

    public void destroy() {
        listener = null;
    }
}
