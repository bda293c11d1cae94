/*
 * Stand-in for the Facebook SDK and Audience Network, which are not served here and would call
 * Facebook's servers at start: it keeps only what the app calls.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
