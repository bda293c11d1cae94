/*
 * Checks the image the result screen shows for each home tile (sketch, colour sketch, frame and
 * shape), as well as the downscaling of large photos and saving. Every test picks a synthetic
 * photo through Screens.pick and reads pixels from the bitmap in imgResult. The frame and shape
 * tests first tap a grid item so that the pick starts from the chosen mask.
 */
package com.selsara.original;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.selsara.original.KUTTII.Bandii;
import com.selsara.original.SuourerBachcha.ResultFragment;
import com.selsara.original.SuourerBachcha.ThuuiiBandhorr.TorNanireChudi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /**
     * An orange whose three channels all differ, so a swapped or dropped channel changes the
     * value.
     */
    static final int PHOTO = Color.rgb(200, 120, 40);

    @Test
    public void sketchDarkensEdgesAndLeavesFlatPartsWhite() throws Exception {
        Bitmap photo = Screens.flat(Color.WHITE);
        // Writes zeros, which are fully transparent black, over columns 0 to 19 while the rest
        // stays white, so the only edge lies at column 20.
        photo.setPixels(new int[20 * 40], 0, 20, 0, 0, 20, 40);
        Bandii home = Screens.home();
        Screens.click(home, R.id.img_sketch);
        Bitmap sketch = Screens.shown(Screens.pick(home, photo));
        assertEquals(Color.BLACK, sketch.getPixel(20, 20));
        assertEquals(Color.WHITE, sketch.getPixel(5, 20));
        assertEquals(Color.WHITE, sketch.getPixel(35, 20));
    }

    @Test
    public void colourSketchKeepsFlatColour() throws Exception {
        Bandii home = Screens.home();
        Screens.click(home, R.id.img_colorSketch);
        assertEquals(PHOTO, Screens.shown(Screens.pick(home, Screens.flat(PHOTO))).getPixel(20, 20));
    }

    @Test
    public void longPhotoIsScaledToAtMost1024() throws Exception {
        Bandii home = Screens.home();
        Screens.click(home, R.id.img_colorSketch);
        Bitmap result = Screens.shown(Screens.pick(home, Bitmap.createBitmap(3000, 600, Bitmap.Config.ARGB_8888)));
        assertEquals(1024, result.getWidth());
        // 3000 x 600 is scaled so that its long side is 1024: 600 * 1024 / 3000 = 204.8, which is
        // truncated to 204.
        assertEquals(204, result.getHeight());
    }

    @Test
    public void frameShowsPhotoInsideMaskWithFrameOver() throws Exception {
        Bandii home = Screens.home();
        Screens.click(home, R.id.img_frame);
        // Grid item 2 is expected to be frame f3, which is decoded below.
        tapGridItem(home, 2);
        Bitmap result = Screens.shown(Screens.pick(home, Screens.flat(PHOTO)));
        Bitmap frame = BitmapFactory.decodeResource(home.getResources(), R.drawable.f3);
        assertEquals(PHOTO, result.getPixel(20, 20));
        // The corner lies outside the mask, so it must be fully transparent.
        assertEquals(0, Color.alpha(result.getPixel(0, 0)));
        // f3 is a ring: 41% of the way from the centre to the edge lies on it.
        assertEquals(frame.getPixel(32, 5), result.getPixel(20, 3));
    }

    @Test
    public void shapeCutsPhotoToItsMask() throws Exception {
        Bandii home = Screens.home();
        Screens.click(home, R.id.img_Shape);
        tapGridItem(home, 0);
        Bitmap result = Screens.shown(Screens.pick(home, Screens.flat(PHOTO)));
        assertEquals(PHOTO, result.getPixel(20, 20));
        assertEquals(0, Color.alpha(result.getPixel(0, 0)));
    }

    @Test
    public void saveWritesPngAndBackLeaves() throws Exception {
        Bandii home = Screens.home();
        Screens.click(home, R.id.img_sketch);
        TorNanireChudi result = Screens.pick(home, Screens.flat(PHOTO));
        Screens.click(result, R.id.btnSave);
        // Exactly one file in the work folder means that a single save wrote once.
        File[] saved = ResultFragment.workFolder(result).listFiles();
        assertEquals(1, saved.length);
        // The saved PNG keeps the photo's own 40-pixel width, with no upscaling.
        assertEquals(40, BitmapFactory.decodeStream(new FileInputStream(saved[0])).getWidth());
        result.onBackPressed();
        assertTrue(result.isFinishing());
    }

    static void tapGridItem(Bandii home, int position) {
        RecyclerView grid = home.findViewById(R.id.AppAddRecyclerView);
        grid.getChildAt(position).findViewById(R.id.imgStickerIcon).performClick();
        // Tapping a grid item after the frame or shape tile must leave Cat at 2.
        assertEquals(2, Bandii.Cat);
    }
}
