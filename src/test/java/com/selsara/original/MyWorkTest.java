/*
 * Checks the My Work list of saved results. Two flat photos are saved through the sketch and
 * colour-sketch tiles, and the list built by BabaChodaRendi must then show them newest first; with
 * nothing saved it must show the no_work text instead. Each save runs launcher, tile, gallery
 * pick, result screen and save button through Screens.
 */
package com.selsara.original;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsara.original.KUTTII.BabaChodaRendi;
import com.selsara.original.KUTTII.Bandii;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

    @Test
    public void listsSavedWorksNewestFirst() throws Exception {
        save(R.id.img_sketch, Color.WHITE);
        save(R.id.img_colorSketch, Color.RED);

        // Red was saved second, so newest-first order puts it at index 0; each row is an ImageView
        // whose top-left pixel is the saved colour.
        LinearLayout list = openMyWork().findViewById(R.id.workList);
        assertEquals(2, list.getChildCount());
        assertEquals(Color.RED, firstPixel(list.getChildAt(0)));
        assertEquals(Color.WHITE, firstPixel(list.getChildAt(1)));
    }

    @Test
    public void emptyFolderSaysSoAndBackOpensHome() {
        BabaChodaRendi myWork = openMyWork();
        LinearLayout list = myWork.findViewById(R.id.workList);
        // With nothing saved, the list holds a single TextView instead of images.
        assertEquals(myWork.getString(R.string.no_work), ((TextView) list.getChildAt(0)).getText().toString());

        myWork.onBackPressed();
        assertTrue(myWork.isFinishing());
        // Back finishes My Work and starts Bandii anew rather than only returning to it.
        assertEquals(Bandii.class.getName(), shadowOf(myWork).getNextStartedActivity().getComponent().getClassName());
    }

    static void save(int tile, int colour) throws Exception {
        Bandii home = Screens.home();
        Screens.click(home, tile);
        Screens.click(Screens.pick(home, Screens.flat(colour)), R.id.btnSave);
    }

    static BabaChodaRendi openMyWork() {
        Bandii home = Screens.home();
        Screens.click(home, R.id.txtMyWork);
        // Opening My Work finishes home, so the new activity is built from the intent home
        // started.
        assertTrue(home.isFinishing());
        return Robolectric.buildActivity(BabaChodaRendi.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static int firstPixel(android.view.View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getPixel(0, 0);
    }
}
