/*
 * Produces a picture rather than checking anything: it repeats the launcher-to-Bandii chain of
 * Screens.home, then renders the decor view into a bitmap of its laid-out size and writes that
 * bitmap out as a PNG.
 */
package com.selsara.original;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.selsara.original.KUTTII.Bandii;
import com.selsara.original.KUTTII.BichiCharaPotla;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does and draws the home screen into target/home.png
 * (mvn -B test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BichiCharaPotla launcher = Robolectric.setupActivity(BichiCharaPotla.class);
        Intent home = shadowOf(launcher).getNextStartedActivity();
        Bandii bandii = Robolectric.buildActivity(Bandii.class, home).setup().get();
        // Idling before drawing makes sure work posted at start, such as fragment transactions, is
        // shown.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = bandii.getWindow().getDecorView();
        // Width and height come from the finished layout; if either were zero, createBitmap would
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        File png = new File("target/home.png").getAbsoluteFile();
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Home screen drawn into " + png);
    }
}
