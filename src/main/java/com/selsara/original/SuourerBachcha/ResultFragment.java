/*
 * Reads the picked image from the host activity's intent data and decodes it so its longer side is
 * at most MAX_SIDE. It then builds the result that Bandii.Cat selects: a grey or colour sketch, or
 * the photo masked and framed with FrameAdapter.selected; for blend it hands over to BlendFragment
 * instead. The decoded photo is also stored in TorNanireChudi.bmpBlend. The result is shown, and
 * the save button writes it as a PNG into workFolder.
 */
package com.selsara.original.SuourerBachcha;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.selsara.original.Bodmash.FrameAdapter;
import com.selsara.original.ChudirPola.FrameItem;
import com.selsara.original.HaramJada.BlendFragment;
import com.selsara.original.KUTTII.Bandii;
import com.selsara.original.R;
import com.selsara.original.SuourerBachcha.ThuuiiBandhorr.TorNanireChudi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Result screen: turns the picked photo into what Bandii.Cat asks for and lets the user save it.
 */
public class ResultFragment extends Fragment {

    static final int MAX_SIDE = 1024;

    public ResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_result, container, false);
        try {
            // Any failure in this block is printed and leaves the layout without an image or save
            // action.
            Bitmap photo = decode(getActivity(), getActivity().getIntent().getData());
            // Stored for every category before the switch, so it is set even when Blend takes
            // over.
            TorNanireChudi.bmpBlend = photo;
            // final so the save listener can capture it.
            final Bitmap result;
            switch (Bandii.Cat) {
                case 1:
                    result = sketch(photo, false);
                    break;
                case 4:
                    result = sketch(photo, true);
                    break;
                case 2:
                    // Reads the static FrameAdapter.selected, which must hold a FrameItem when Cat
                    // is 2.
                    result = frame(getResources(), photo, FrameAdapter.selected);
                    break;
                case 3:
                    // Returns before the save button is wired. Without addToBackStack, the blend
                    // screen replaces this one outright.
                    getFragmentManager().beginTransaction().replace(R.id.MainContainer, new BlendFragment()).commit();
                    return rootView;
                default:
                    result = photo;
            }
            ((ImageView) rootView.findViewById(R.id.imgResult)).setImageBitmap(result);
            rootView.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(getActivity(), result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Decodes the photo so that its longer side is at most MAX_SIDE pixels.
     */
    static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the size into outWidth and outHeight. That pass uses up the
        // stream, so it is reopened for the real decode.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        int sample = 1;
        // Doubles the sample while halving again would still leave the longer side at or above
        // MAX_SIDE. For 4000x3000, 4000/2 = 2000 keeps going and 4000/4 = 1000 stops, so sample is
        // 2 and the decode is about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap photo = BitmapFactory.decodeStream(in, null, options);
        in.close();

        // Exact scaling finishes the job: 2000x1500 becomes 2000*1024/2000 = 1024 wide by
        // 1500*1024/2000 = 768 high. A photo already within MAX_SIDE is returned as decoded.
        int side = Math.max(photo.getWidth(), photo.getHeight());
        if (side > MAX_SIDE) {
            photo = Bitmap.createScaledBitmap(photo, photo.getWidth() * MAX_SIDE / side,
                    photo.getHeight() * MAX_SIDE / side, true);
        }
        return photo;
    }

    /**
     * Pencil sketch: each pixel is 255 less the Sobel edge strength of the grey photo. In colour,
     * the photo's own colours are darkened by that same amount.
     */
    static Bitmap sketch(Bitmap photo, boolean colour) {
        int w = photo.getWidth(), h = photo.getHeight();
        int[] px = new int[w * h];
        photo.getPixels(px, 0, w, 0, 0, w, h);
        int[] grey = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            // The integer weights sum to 1000, so white gives 255 and black gives 0.
            grey[i] = (Color.red(px[i]) * 299 + Color.green(px[i]) * 587 + Color.blue(px[i]) * 114) / 1000;
        }
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Neighbour rows and columns are clamped at the borders, so an edge pixel uses its own
            // row or column in place of the missing one.
            int up = Math.max(y - 1, 0) * w, row = y * w, down = Math.min(y + 1, h - 1) * w;
            for (int x = 0; x < w; x++) {
                int left = Math.max(x - 1, 0), right = Math.min(x + 1, w - 1);
                // gx compares the right column with the left, and gy the lower row with the upper.
                // A flat area gives 0 and stays white. A jump from 0 to 255 across a column gives
                // gx = 4*255 = 1020, which is clamped to 255, so light is 0 and the pixel is
                // black.
                int gx = grey[up + right] + 2 * grey[row + right] + grey[down + right]
                        - grey[up + left] - 2 * grey[row + left] - grey[down + left];
                int gy = grey[down + left] + 2 * grey[down + x] + grey[down + right]
                        - grey[up + left] - 2 * grey[up + x] - grey[up + right];
                int light = 255 - Math.min(255, (int) Math.sqrt(gx * gx + gy * gy));
                int c = px[row + x];
                // Color.rgb is opaque, so any transparency in the photo is dropped.
                out[row + x] = colour
                        ? Color.rgb(Color.red(c) * light / 255, Color.green(c) * light / 255, Color.blue(c) * light / 255)
                        : Color.rgb(light, light, light);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * The photo cut to the mask, with the frame, if any, drawn over it.
     */
    static Bitmap frame(Resources res, Bitmap photo, FrameItem item) {
        // Starts as a copy of the photo at its own size. The mask and frame are stretched to this
        // size whatever their aspect ratio.
        Bitmap out = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(photo, 0, 0, null);
        // DST_IN keeps the photo only where the mask has alpha and scales the photo's alpha by the
        // mask's, so areas where the mask is transparent end up transparent.
        drawScaled(canvas, BitmapFactory.decodeResource(res, item.getMask()), PorterDuff.Mode.DST_IN);
        // Drawn after the mask, so the frame is not cut away by it.
        if (item.getFrame() != 0) {
            drawScaled(canvas, BitmapFactory.decodeResource(res, item.getFrame()), null);
        }
        return out;
    }

    /**
     * Draws the bitmap over the whole canvas, in the given mode (null draws it plainly over).
     */
    public static void drawScaled(Canvas canvas, Bitmap bitmap, PorterDuff.Mode mode) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (mode != null) {
            paint.setXfermode(new PorterDuffXfermode(mode));
        }
        // A null source rect takes the whole bitmap, and FILTER_BITMAP_FLAG smooths the stretch.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
    }

    /**
     * The app's own pictures folder, where saved works go and My Work reads them.
     */
    public static File workFolder(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Saves the bitmap as a PNG named by the time, so that names sort in the order of saving.
     */
    public static void save(Context context, Bitmap bitmap) {
        try {
            File folder = workFolder(context);
            folder.mkdirs();
            long time = System.currentTimeMillis();
            File file;
            // Bumps the name by one millisecond while it is taken, so if 1700.png exists the file
            // becomes 1701.png.
            while ((file = new File(folder, time + ".png")).exists()) {
                time++;
            }
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(context, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back on the result screen leaves it, returning to where the pick began.
     */
    public static void ManageBackPress() {
        TorNanireChudi.activity.finish();
    }
}
