/*
 * Receives Google Cloud Messaging callbacks, logs each one and forwards a status string to
 * CommonUtilities.displayMessage. Registration ids are passed to ServerUtilities on register and
 * unregister. Incoming messages carry a "price" extra in the form flag$title$text$link, which
 * generateNotification splits into a status-bar notification. Deleted-message counts are sent
 * through the same path in that format. The static notification_count is shared across calls and
 * grows each time a notification opens BichiCharaPotla instead of a link.
 */
package com.selsara.original;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.selsara.original.KUTTII.BichiCharaPotla;
import com.selsara.original.Vogchod.CommonUtilities;

import java.util.StringTokenizer;

/**
 * IntentService responsible for handling GCM messages.
 */
public class Botla extends GCMBaseIntentService {

    @SuppressWarnings("hiding")
    private static final String TAG = "Botla";
    /**
     * Incremented only in the non-link branch of generateNotification and never reset in this
     * class.
     */
    public static int notification_count = 0;

    public Botla() {
        super("YOUR_GCM_SENDER_ID");
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i(TAG, "Device registered: regId = " + registrationId);
        CommonUtilities.displayMessage(context, "Your device registred with GCM");
        ServerUtilities.register(context, "", "", registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i(TAG, "Device unregistered");
        CommonUtilities.displayMessage(context, getString(R.string.gcm_unregistered));
        ServerUtilities.unregister(context, registrationId);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        Log.i(TAG, "Received message");
        // A missing "price" extra yields null, which makes the tokenizer in generateNotification
        // throw; the catch there logs it, so no notification is posted.
        String message = intent.getExtras().getString("price");
        CommonUtilities.displayMessage(context, message);
        generateNotification(context, message);
    }

    @Override
    protected void onDeletedMessages(Context context, int total) {
        Log.i(TAG, "Received deleted messages notification");
        String message = getString(R.string.gcm_deleted, total);
        CommonUtilities.displayMessage(context, message);
        // Sent as flag$title$text$link: the flag "false" opens BichiCharaPotla, so the link is unused.
        generateNotification(context, "false$" + getString(R.string.app_name) + "$" + message + "$-");
    }

    @Override
    public void onError(Context context, String errorId) {
        Log.i(TAG, "Received error: " + errorId);
        CommonUtilities.displayMessage(context, getString(R.string.gcm_error, errorId));
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        Log.i(TAG, "Received recoverable error: " + errorId);
        CommonUtilities.displayMessage(context, getString(R.string.gcm_recoverable_error, errorId));
        // Leaves the retry decision to the superclass.
        return super.onRecoverableError(context, errorId);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void generateNotification(Context context, String message) {
        int icon = R.drawable.ic_launcher;
        long when = System.currentTimeMillis();

        try {

            // Message format: flag$title$text$link
            StringTokenizer st = new StringTokenizer(message, "$");
            // StringTokenizer skips empty tokens, so "false$$x$-" gives only three tokens and the
            // fourth nextToken throws; tokens after the fourth are ignored. Example:
            // "false$Sale$New price$-" gives flag false, title Sale, text New price, link "-".
            String flag = st.nextToken();
            String title = st.nextToken();
            String text = st.nextToken();
            String link = st.nextToken();

            Intent notificationIntent = null;
            // Only the exact string "true" opens the link; any other flag value opens
            // BichiCharaPotla.
            if (flag.equals("true")) {
                notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            } else {
                notification_count++;
                notificationIntent = new Intent(context,
                        BichiCharaPotla.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            NotificationManager mNManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification(icon, title + "\n"
                    + text, when);

            // setFlags replaces the whole flag set, so the intent ends up with only these two
            // flags and not the NEW_TASK flag added above.
            notificationIntent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent intent = PendingIntent.getActivity(context, 0,
                    notificationIntent, 0);

            Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_launcher);

            // The builder result replaces the Notification constructed above.
            notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(text).setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(bm).setContentIntent(intent).build();

            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Set after build, these defaults still apply because notify reads the object's
            // fields.
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;

            // The fixed id 0 makes each new notification replace the previous one.
            mNManager.notify(0, notification);
        } catch (Exception e) {
            // Any parse or posting failure is logged and the message is dropped.
            Log.e(TAG, "Notification not posted", e);
        }
    }
}
