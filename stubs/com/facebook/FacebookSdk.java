/*
 * Stand-in for the Facebook SDK and Audience Network, which are not served here and would call
 * Facebook's servers at start: it keeps only what the app calls.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * Does nothing in this stub; the SDK's sdkInitialize initializes the SDK.
     */
    public static void sdkInitialize(Context context) {
    }
}
