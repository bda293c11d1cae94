/*
 * Checks the blend screen end to end: a flat grey photo is picked through the blend tile, each
 * filter spinner choice is read back from a pixel of the shown image, and a tapped blend preview
 * must give the screen blend of grey with that preview's colour. Screens drives the launcher, the
 * gallery pick and the looper idling. choose, pixel and assertClose wrap the reads so that each
 * step idles the main looper before it checks anything.
 */
package com.selsara.original;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.selsara.original.HaramJada.BlendFragment;
import com.selsara.original.KUTTII.Bandii;
import com.selsara.original.SuourerBachcha.ThuuiiBandhorr.TorNanireChudi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BlendTest {

    /**
     * Mid grey, 128 in each channel, so both the filter curve and the screen formula act on a
     * value in the middle of their range.
     */
    static final int GREY = Color.rgb(128, 128, 128);

    @Test
    public void blendAndFiltersChangeTheShownPhoto() throws Exception {
        Bandii home = Screens.home();
        Screens.click(home, R.id.img_blend);
        TorNanireChudi screen = Screens.pick(home, Screens.flat(GREY));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof BlendFragment);
        // Before any filter is chosen, the shown image must be the picked grey unchanged.
        assertEquals(GREY, pixel(screen));

        // Entry "3" is alice_in_wonderland.acv, whose curve takes 128 to 35.
        choose(screen, 2);
        assertEquals(Color.rgb(35, 35, 35), pixel(screen));
        // Entry 0 must undo the filter and give back the original grey.
        choose(screen, 0);
        assertEquals(GREY, pixel(screen));

        RecyclerView blends = screen.findViewById(R.id.blendList);
        // The fourth visible blend item is expected to use drawable prev4, whose pixel the lines
        // below decode.
        blends.getChildAt(3).findViewById(R.id.imgStickerIcon).performClick();
        Screens.idle();
        int blend = BitmapFactory.decodeResource(screen.getResources(), R.drawable.prev4).getPixel(10, 10);
        int expected = Color.rgb(screen(128, Color.red(blend)), screen(128, Color.green(blend)), screen(128, Color.blue(blend)));
        assertClose(expected, pixel(screen));
    }

    /**
     * Screen blend of one channel in integer maths. For a = 128 and b = 200 this is 255 - 127 * 55
     * / 255 = 255 - 27 = 228. For inputs from 0 to 255 the result is never below either input.
     */
    static int screen(int a, int b) {
        return 255 - (255 - a) * (255 - b) / 255;
    }

    static void choose(TorNanireChudi screen, int position) {
        ((Spinner) screen.findViewById(R.id.filterSpinner)).setSelection(position);
        Screens.idle();
        // Also checks that the selection reached BlendFragment's static Value field.
        assertEquals(position, BlendFragment.Value);
    }

    static int pixel(TorNanireChudi screen) {
        Bitmap shown = Screens.shown(screen);
        return shown.getPixel(20, 20);
    }

    /**
     * Allows up to 2 per channel of rounding difference from screen(); alpha is not compared.
     */
    static void assertClose(int expected, int actual) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) <= 2
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 2
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 2);
    }
}
