/*
 * Stand-in for the GCM client library (com.google.android.gcm), which no registry here serves and
 * whose server is Google's: it keeps only what the app calls.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Hands GCM's REGISTRATION and RECEIVE intents to the callbacks, as the real base class does.
 */
public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService-" + senderIds[0]);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        if (GCMRegistrar.ACTION_REGISTRATION.equals(action)) {
            String error = intent.getStringExtra("error");
            if (error != null) {
                if ("SERVICE_NOT_AVAILABLE".equals(error)) {
                    // The returned retry wish is ignored here, while the real library schedules a
                    // registration retry with backoff when it is true.
                    onRecoverableError(this, error);
                } else {
                    onError(this, error);
                }
            } else if (intent.getStringExtra("unregistered") != null) {
                onUnregistered(this, intent.getStringExtra("unregistered"));
            } else {
                onRegistered(this, intent.getStringExtra("registration_id"));
            }
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                // A missing or non-numeric count throws here, where the real library skips the
                // callback.
                onDeletedMessages(this, Integer.parseInt(intent.getStringExtra("total_deleted")));
            } else {
                onMessage(this, intent);
            }
        }
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onDeletedMessages(Context context, int total);

    protected abstract void onError(Context context, String errorId);

    /**
     * True asks GCM to retry the registration later.
     */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }
}
