/*
 * Stand-in for the Facebook SDK and Audience Network, which are not served here and would call
 * Facebook's servers at start: it keeps only what the app calls.
 */
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    /**
     * Does nothing here, unlike the Facebook SDK, which logs an app-activation event.
     */
    public static void activateApp(Context context) {
    }
}
