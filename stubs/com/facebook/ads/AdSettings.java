/*
 * Stand-in for the Facebook SDK and Audience Network, which are not served here and would call
 * Facebook's servers at start: it keeps only what the app calls.
 */
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignores the hash, whereas the SDK registers it as a test device.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
