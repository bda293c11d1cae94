/*
 * Stand-in for the GCM client library (com.google.android.gcm), which no registry here serves and
 * whose server is Google's: it keeps only what the app calls.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * register answers as GCM would: the app's service that handles REGISTRATION (found through its
 * intent filter) is started with a fresh registration id.
 */
public final class GCMRegistrar {

    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    /**
     * The sender ids are ignored, unlike GCM, which registers the app for those senders.
     */
    public static void register(Context context, String... senderIds) {
        Intent intent = new Intent(ACTION_REGISTRATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("registration_id", UUID.randomUUID().toString());
        context.startService(intent);
    }
}
