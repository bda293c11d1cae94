/*
 * Every helper idles the main looper after it acts, so that posted work and fragment transactions
 * finish before a caller asserts. home and pick chain activities by taking the next started intent
 * from the previous activity's shadow and building the next activity from it, so the real Android
 * navigation never runs.
 */
package com.selsara.original;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.selsara.original.KUTTII.Bandii;
import com.selsara.original.KUTTII.BichiCharaPotla;
import com.selsara.original.SuourerBachcha.ThuuiiBandhorr.TorNanireChudi;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: launcher, home tiles, gallery pick, result screen.
 */
final class Screens {

    static Bandii home() {
        BichiCharaPotla launcher = Robolectric.setupActivity(BichiCharaPotla.class);
        // Bandii is built from the launcher's intent so that it receives that intent's action and
        // extras.
        Bandii home = Robolectric.buildActivity(Bandii.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        return home;
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now; tasks delayed into the future
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Answers Bandii's gallery pick with the photo and opens the result screen that it starts.
     */
    static TorNanireChudi pick(Bandii home, Bitmap photo) throws IOException {
        // The photo is passed as a PNG temp file because the pick result carries a file URI, not a
        // bitmap.
        File file = File.createTempFile("photo", ".png");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ShadowActivity shadow = shadowOf(home);
        // Needs a pending for-result intent from the last tile click; without one, the call gives
        // null and reading intent throws.
        Intent pickIntent = shadow.getNextStartedActivityForResult().intent;
        // Delivering RESULT_OK with the file URI runs home's onActivityResult, which starts the
        // result activity that the next line builds.
        shadow.receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TorNanireChudi result = Robolectric.buildActivity(TorNanireChudi.class, shadow.getNextStartedActivity()).setup().get();
        idle();
        return result;
    }

    static Bitmap shown(Activity activity) {
        // Assumes that imgResult holds a BitmapDrawable; any other drawable makes the cast fail.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgResult)).getDrawable()).getBitmap();
    }

    static Bitmap flat(int colour) {
        // 40 x 40 ARGB_8888, so callers read (20, 20) as the centre.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        return photo;
    }
}
