/*
 * Registers for GCM, then goes straight to Bandii.
 */
package com.selsara.original.KUTTII;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gcm.GCMRegistrar;

/**
 * Launcher: registers the device for push messages, then opens the home screen.
 */
public class BichiCharaPotla extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same sender id that Botla hands to GCMBaseIntentService.
        GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
        startActivity(new Intent(this, Bandii.class));
        // Because of finish, Back from the home screen leaves the app instead of returning to this
        // screen.
        finish();
    }
}
