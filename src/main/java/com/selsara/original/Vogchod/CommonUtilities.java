/*
 * Holds static settings that the fragments and ServerUtilities read, plus a helper that shows a
 * long toast from any thread.
 */
package com.selsara.original.Vogchod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * App-wide settings: ad unit ids and test devices (placeholders to be filled in), the developer id
 * whose promoted apps are listed, and the push-registration server.
 */
public class CommonUtilities {

    public static int DAID = 1;

    public static String AM_BANNER_ON_HOME = "YOUR_ADMOB_BANNER_ID";
    public static String AM_INTERTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String TestDeviceID = "YOUR_ADMOB_TEST_DEVICE_ID";
    public static String TestDeviceFB = "YOUR_AUDIENCE_NETWORK_TEST_DEVICE_ID";
    public static String BG_Intertitial_KEY = "YOUR_AUDIENCE_NETWORK_PLACEMENT_ID";

    /**
     * Base URL of the push-registration server; ServerUtilities appends /register and /unregister.
     */
    public static String SERVER_URL = "http://127.0.0.1:8080";

    /**
     * Shows the message as a Toast. It is posted on the main looper, so any thread may call it.
     */
    public static void displayMessage(final Context context, final String message) {
        // The toast is posted even when called on the main thread, so it appears after the current
        // message finishes. The context must still be valid then.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
