/*
 * Exercises the push flow against a local PushServer on a free port: the registration intent the
 * launcher starts, and how Botla handles registration, unregistration, error and message intents,
 * including the notifications it posts. Each test points the static CommonUtilities.SERVER_URL at
 * that server before it runs, and the server is stopped afterwards. handle() feeds intents
 * straight to Botla.onHandleIntent and then idles the main looper, so posted work such as toasts
 * has landed before the checks.
 */
package com.selsara.original;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.selsara.original.KUTTII.BichiCharaPotla;
import com.selsara.original.Vogchod.CommonUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import pushserver.PushServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The C2DM/GCM action for registration results; here the extras registration_id, unregistered
     * and error tell the cases apart.
     */
    static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    PushServer server;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the bound address.
        server = new PushServer(0);
        CommonUtilities.SERVER_URL = "http://127.0.0.1:" + server.server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.server.stop(0);
    }

    @Test
    public void launcherRegistersWithServerAndUnregistrationRemoves() {
        Robolectric.setupActivity(BichiCharaPotla.class);
        // Starting the launcher queues a service intent carrying a registration_id, which the test
        // then feeds to Botla as a registration result.
        Intent registration = shadowOf(app).getNextStartedService();
        ResolveInfo handler = app.getPackageManager().resolveService(registration, 0);
        assertEquals(Botla.class.getName(), handler.serviceInfo.name);
        String regId = registration.getStringExtra("registration_id");

        handle(registration);
        assertTrue(server.devices.contains(regId));

        handle(new Intent(REGISTRATION).putExtra("unregistered", regId));
        assertFalse(server.devices.contains(regId));
    }

    @Test
    public void linkMessageNotifiesAndOpensLink() {
        // The price payload holds a flag, a title, a text and a link, separated by $; a flag of
        // true must make the notification open the link.
        handle(message("true$Hi$Some text$http://localhost/x"));
        Notification notification = notifications().getNotification(0);
        assertEquals("Hi", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Some text", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("http://localhost/x", opens.getDataString());
    }

    @Test
    public void otherFlagOpensLauncherAndShortPayloadPostsNothing() {
        // A payload of only two fields must post no notification.
        handle(message("a$b"));
        assertEquals(0, notifications().size());

        // notification_count is static and may carry values over from earlier tests, so the check
        // is relative.
        int count = Botla.notification_count;
        handle(message("false$Hi$New filters$x"));
        assertEquals(count + 1, Botla.notification_count);
        Intent opens = shadowOf(notifications().getNotification(0).contentIntent).getSavedIntent();
        // A flag other than true must make the notification open the launcher activity instead of
        // the link.
        assertEquals(BichiCharaPotla.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void recoverableErrorShowsToastAndRetries() {
        Botla botla = handle(new Intent(REGISTRATION).putExtra("error", "SERVICE_NOT_AVAILABLE"));
        assertEquals(app.getString(R.string.gcm_recoverable_error, "SERVICE_NOT_AVAILABLE"), ShadowToast.getTextOfLatestToast());
        // Returning true for a recoverable error asks for the registration to be retried.
        assertTrue(botla.onRecoverableError(botla, "SERVICE_NOT_AVAILABLE"));
    }

    static Intent message(String price) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("price", price);
    }

    ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    static Botla handle(Intent intent) {
        // create() runs the service's onCreate; onHandleIntent is then called directly on the test
        // thread rather than on the service's worker.
        Botla botla = Robolectric.buildIntentService(Botla.class, intent).create().get();
        botla.onHandleIntent(intent);
        Screens.idle();
        return botla;
    }
}
