/*
 * Builds the blend screen and keeps its state in static fields, so BlendAdapter's click handler
 * can redraw the screen without a fragment reference. onCreateView resets that state, fills
 * arrayList, wires the blend strip, filter spinner and save button, and draws once. Every later
 * change goes through ApplyFilter. It starts again from TorNanireChudi.bmpBlend and screens
 * blendImage over it. For any filter other than NORMAL, it also parses the filter's .acv resource
 * with readCurves and remaps the pixels with applyCurves. ApplyFilter reads context and imgResult,
 * so onCreateView must run first.
 */
package com.selsara.original.HaramJada;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selsara.original.Bodmash.BlendAdapter;
import com.selsara.original.Chood.FilterType;
import com.selsara.original.ChudirPola.ImageItem;
import com.selsara.original.Kelo.FilterItem;
import com.selsara.original.Kelo.FilterManager;
import com.selsara.original.R;
import com.selsara.original.SuourerBachcha.ResultFragment;
import com.selsara.original.SuourerBachcha.ThuuiiBandhorr.TorNanireChudi;
import com.selsara.original.Vogchod.CommonUtilities;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Blend screen: the picked photo, with a blend image drawn over it in SCREEN mode and one of
 * FilterManager's filters applied. BlendAdapter's items and the filter chooser drive it through the
 * static members.
 */
public class BlendFragment extends Fragment {

    /**
     * The blend images in BlendAdapter's order, prev1 first.
     */
    public static ArrayList<ImageItem> arrayList = new ArrayList<>();
    public static Bitmap blendImage;
    /**
     * Index into FilterManager's filters; 0 is entry "1", NORMAL.
     */
    public static int Value;

    /**
     * Set in onCreateView. ApplyFilter and displayAds read it, so both need the view to have been
     * created.
     */
    static Context context;
    static ImageView imgResult;

    public BlendFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blend, container, false);
        context = getActivity();
        imgResult = rootView.findViewById(R.id.imgResult);
        // Reset each time the view is made, so a new visit starts with no blend and filter 0
        // rather than the previous choices.
        blendImage = null;
        Value = 0;

        // The list is static, so it is cleared first. Without the clear, every new view would
        // append another 15 items.
        arrayList.clear();
        for (int k = 1; k <= 15; k++) {
            // getIdentifier looks up prev1 to prev15 by name, matching BlendAdapter's img order.
            // So adapter position 0 decodes prev1 and position 14 decodes prev15.
            arrayList.add(new ImageItem(getResources().getIdentifier("prev" + k, "drawable", context.getPackageName())));
        }
        RecyclerView blendList = rootView.findViewById(R.id.blendList);
        blendList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        blendList.setAdapter(new BlendAdapter(arrayList, context));

        ArrayList<String> titles = new ArrayList<>();
        // Spinner positions follow this list order, so a selected position is the same index that
        // ApplyFilter uses.
        for (FilterItem filter : FilterManager.getInst().getLocalFilters()) {
            titles.add(filter.getTitle());
        }
        Spinner filterSpinner = rootView.findViewById(R.id.filterSpinner);
        filterSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, titles));
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Value = position;
                ApplyFilter(Value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        rootView.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast works because ApplyFilter, which already ran at the end of
                // onCreateView, sets the image with setImageBitmap. So the bitmap saved is the one
                // on screen.
                ResultFragment.save(context, ((BitmapDrawable) imgResult.getDrawable()).getBitmap());
            }
        });

        ApplyFilter(Value);
        return rootView;
    }

    /**
     * Shows the photo with blendImage screened over it, then mapped through the filter's curves.
     */
    public static void ApplyFilter(int value) {
        // Each call makes a fresh mutable ARGB_8888 copy. Canvas and setPixels need a mutable
        // bitmap, and starting from the untouched photo stops blends and filters from stacking
        // across calls.
        Bitmap out = TorNanireChudi.bmpBlend.copy(Bitmap.Config.ARGB_8888, true);
        if (blendImage != null) {
            // SCREEN only brightens: each channel becomes 255 - (255-a)(255-b)/255. For example,
            // 100 over 100 gives about 161, and black in the blend leaves the photo unchanged.
            ResultFragment.drawScaled(new Canvas(out), blendImage, PorterDuff.Mode.SCREEN);
        }
        // value must be 0 to 45, the indices of FilterManager's list. The list is rebuilt for this
        // lookup.
        FilterItem filter = FilterManager.getInst().getLocalFilters().get(value);
        if (filter.getType() != FilterType.NORMAL) {
            try {
                // readCurves closes the raw stream in its finally. If an IOException occurs, the
                // blended image is still shown without curves.
                applyCurves(out, readCurves(context.getResources().openRawResource(filter.getFilterfileRaw())));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        imgResult.setImageBitmap(out);
    }

    /**
     * Reads a Photoshop .acv file: a version, the curve count, then for each curve its point count
     * and (output, input) pairs. Each curve becomes a 256-entry table, straight lines between the
     * points and flat beyond the first and last.
     */
    static int[][] readCurves(InputStream raw) throws IOException {
        DataInputStream in = new DataInputStream(raw);
        try {
            // The version number is read and ignored.
            in.readShort();
            // The second short sets how many 256-entry tables are made, one per curve in the file.
            int[][] tables = new int[in.readShort()][256];
            for (int[] table : tables) {
                int n = in.readShort();
                int[] outs = new int[n], ins = new int[n];
                for (int p = 0; p < n; p++) {
                    outs[p] = in.readShort();
                    ins[p] = in.readShort();
                }
                for (int x = 0; x < 256; x++) {
                    // Clamping x into the range of the first to last input points makes the table
                    // flat outside them. With inputs 10 to 240, every x below 10 maps as 10 does.
                    int at = Math.max(ins[0], Math.min(ins[n - 1], x));
                    int p = 1;
                    // p stops at the first point whose input is not below at, or at the last
                    // point. The segment used is then p-1 to p.
                    while (p < n - 1 && ins[p] < at) {
                        p++;
                    }
                    int span = ins[p] - ins[p - 1];
                    // With (in,out) points (0,0), (128,160) and (255,255), x = 64 falls in the
                    // first segment: 0 + 160*64/128 = 80. x = 200 falls in the second: 160 +
                    // 95*72/127 = 213, using integer division. A zero span, from two points with
                    // the same input, takes the later point's output.
                    int y = span == 0 ? outs[p] : outs[p - 1] + (outs[p] - outs[p - 1]) * (at - ins[p - 1]) / span;
                    // Clamping makes every table entry a valid 0 to 255 channel value, whatever
                    // the file's outputs are.
                    table[x] = Math.max(0, Math.min(255, y));
                }
            }
            return tables;
        } finally {
            in.close();
        }
    }

    /**
     * The first curve maps all three channels; the next three, when present, then map R, G and B.
     */
    static void applyCurves(Bitmap bitmap, int[][] curves) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        // All pixels are read into one w*h int array, processed, then written back in one call. A
        // 1000x1000 bitmap needs a 1,000,000-int array.
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            // Each colour value indexes the first table. If curves[0][100] is 120, a red of 100
            // becomes 120, and with four tables that 120 then indexes curves[1].
            int r = curves[0][Color.red(px[i])], g = curves[0][Color.green(px[i])], b = curves[0][Color.blue(px[i])];
            if (curves.length >= 4) {
                r = curves[1][r];
                g = curves[2][g];
                b = curves[3][b];
            }
            // Alpha passes through unchanged; only the colour channels are remapped.
            px[i] = Color.argb(Color.alpha(px[i]), r, g, b);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    /**
     * An AdMob interstitial, shown once it has loaded.
     */
    public static void displayAds() {
        // A new interstitial is made on every call, so each blend tap starts its own load. Showing
        // waits for onAdLoaded.
        final InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        interstitial.loadAd(new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }
}
