/*
 * Sends the device's registration to a server. register and unregister build URL-encoded form
 * bodies and pass them to post. post opens one HttpURLConnection to CommonUtilities.SERVER_URL
 * plus the path, writes the body, reads the status and always disconnects. Nothing is returned or
 * thrown, so callers cannot tell whether the server accepted the request. The request runs on the
 * calling thread, so on Android it must not be called from the main thread.
 */
package com.selsara.original;

import android.content.Context;
import android.util.Log;

import com.selsara.original.Vogchod.CommonUtilities;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Tells the app's push server about this device's GCM registration id.
 */
public final class ServerUtilities {

    private static final String TAG = "ServerUtilities";

    public static void register(Context context, String name, String email, String regId) {
        post("/register", "regId=" + encode(regId) + "&name=" + encode(name) + "&email=" + encode(email));
    }

    public static void unregister(Context context, String regId) {
        post("/unregister", "regId=" + encode(regId));
    }

    /**
     * A null value makes URLEncoder.encode throw and is sent as an empty field; UTF-8 itself is
     * always supported.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Posts the form body to SERVER_URL + path. A failure is logged, not thrown.
     */
    private static void post(String path, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(CommonUtilities.SERVER_URL + path).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // getResponseCode sends the request and waits for the reply. Any status other than
            // 200, including other 2xx codes, is logged as a failure.
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "Post to " + path + " failed with status " + status);
            }
        } catch (Exception e) {
            Log.e(TAG, "Post to " + path + " failed", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
