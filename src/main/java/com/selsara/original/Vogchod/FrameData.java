/*
 * Fills three static lists of drawable ids for the grids. Data builds arrayList with 40
 * FrameItems, and bind builds shapeArrayList and shapepreview from the mask and preview arrays.
 * The constructor runs Data and then bind, and the grid fragments construct a FrameData just
 * before reading the statics. Each construction allocates new lists, so an adapter holding an
 * older list is not changed by a later rebuild. Nothing here synchronises the static writes; the
 * shown callers construct it from onCreateView.
 */
package com.selsara.original.Vogchod;

import android.content.Context;

import com.selsara.original.ChudirPola.FrameItem;
import com.selsara.original.ChudirPola.ImageItem;
import com.selsara.original.R;

import java.util.ArrayList;

/**
 * Builds the shared resource lists. All three are static, so each new FrameData replaces the lists
 * every reader sees, while a list fetched earlier keeps its old contents.
 */
public class FrameData {
    /**
     * Forty FrameItems after construction, in the order Data adds them. FrameFragment passes this
     * list to its adapter.
     */
    public static ArrayList<FrameItem> arrayList;
    /**
     * Masks for the shape grid, one ImageItem per entry of mask.
     */
    public static ArrayList<ImageItem> shapeArrayList;
    /**
     * Thumbnails for the shape grid, one ImageItem per entry of preview, read by ShapeFragment at
     * the same index as shapeArrayList.
     */
    public static ArrayList<ImageItem> shapepreview;
    Context context;
    /**
     * bind walks mask and preview in the same order, so position k of shapeArrayList pairs with
     * position k of shapepreview (shape3 with collage_3). Keeping both arrays at 15 entries and in
     * matching order keeps that pairing.
     */
    int[] mask = {
            R.drawable.shape1,
            R.drawable.shape2,
            R.drawable.shape3,
            R.drawable.shape4,
            R.drawable.shape5,
            R.drawable.shape6,
            R.drawable.shape7,
            R.drawable.shape8,
            R.drawable.shape9,
            R.drawable.shape10,
            R.drawable.shape11,
            R.drawable.shape12,
            R.drawable.shape13,
            R.drawable.shape14,
            R.drawable.shape15,
    };
    /**
     * If this array were shorter than mask, ShapeFragment's loop would throw
     * IndexOutOfBoundsException at the first missing index.
     */
    int[] preview = {
            R.drawable.collage_1,
            R.drawable.collage_2,
            R.drawable.collage_3,
            R.drawable.collage_4,
            R.drawable.collage_5,
            R.drawable.collage_6,
            R.drawable.collage_7,
            R.drawable.collage_8,
            R.drawable.collage_9,
            R.drawable.collage_10,
            R.drawable.collage_11,
            R.drawable.collage_12,
            R.drawable.collage_13,
            R.drawable.collage_14,
            R.drawable.collage_15,
    };

    /**
     * Creating an instance is what fills the static lists. Before the first construction they are
     * null.
     */
    public FrameData(Context context) {
        this.context = context;
        // bind does not read arrayList, so the two steps are independent; each replaces only its
        // own lists.
        Data();
        bind();
    }

    /**
     * The list is assigned before the adds, so during construction the static field already points
     * to a list that is not yet full.
     */
    private void Data() {

        // Entry i holds pN, fN and mN with N = i + 1, so get(0) is p1/f1/m1 and get(39) is
        // p40/f40/m40. A new entry uses one number for all three ids to keep that pattern.
        arrayList = new ArrayList<FrameItem>();

        // Adding a line here extends the frame grid; nothing else in this class records the count.
        arrayList.add(new FrameItem(R.drawable.p1, R.drawable.f1, R.drawable.m1));
        arrayList.add(new FrameItem(R.drawable.p2, R.drawable.f2, R.drawable.m2));
        arrayList.add(new FrameItem(R.drawable.p3, R.drawable.f3, R.drawable.m3));
        arrayList.add(new FrameItem(R.drawable.p4, R.drawable.f4, R.drawable.m4));
        arrayList.add(new FrameItem(R.drawable.p5, R.drawable.f5, R.drawable.m5));
        arrayList.add(new FrameItem(R.drawable.p6, R.drawable.f6, R.drawable.m6));
        arrayList.add(new FrameItem(R.drawable.p7, R.drawable.f7, R.drawable.m7));
        arrayList.add(new FrameItem(R.drawable.p8, R.drawable.f8, R.drawable.m8));
        arrayList.add(new FrameItem(R.drawable.p9, R.drawable.f9, R.drawable.m9));
        arrayList.add(new FrameItem(R.drawable.p10, R.drawable.f10, R.drawable.m10));
        arrayList.add(new FrameItem(R.drawable.p11, R.drawable.f11, R.drawable.m11));
        arrayList.add(new FrameItem(R.drawable.p12, R.drawable.f12, R.drawable.m12));
        arrayList.add(new FrameItem(R.drawable.p13, R.drawable.f13, R.drawable.m13));
        arrayList.add(new FrameItem(R.drawable.p14, R.drawable.f14, R.drawable.m14));
        arrayList.add(new FrameItem(R.drawable.p15, R.drawable.f15, R.drawable.m15));
        arrayList.add(new FrameItem(R.drawable.p16, R.drawable.f16, R.drawable.m16));
        arrayList.add(new FrameItem(R.drawable.p17, R.drawable.f17, R.drawable.m17));
        arrayList.add(new FrameItem(R.drawable.p18, R.drawable.f18, R.drawable.m18));
        arrayList.add(new FrameItem(R.drawable.p19, R.drawable.f19, R.drawable.m19));
        arrayList.add(new FrameItem(R.drawable.p20, R.drawable.f20, R.drawable.m20));
        arrayList.add(new FrameItem(R.drawable.p21, R.drawable.f21, R.drawable.m21));
        arrayList.add(new FrameItem(R.drawable.p22, R.drawable.f22, R.drawable.m22));
        arrayList.add(new FrameItem(R.drawable.p23, R.drawable.f23, R.drawable.m23));
        arrayList.add(new FrameItem(R.drawable.p24, R.drawable.f24, R.drawable.m24));
        arrayList.add(new FrameItem(R.drawable.p25, R.drawable.f25, R.drawable.m25));
        arrayList.add(new FrameItem(R.drawable.p26, R.drawable.f26, R.drawable.m26));
        arrayList.add(new FrameItem(R.drawable.p27, R.drawable.f27, R.drawable.m27));
        arrayList.add(new FrameItem(R.drawable.p28, R.drawable.f28, R.drawable.m28));
        arrayList.add(new FrameItem(R.drawable.p29, R.drawable.f29, R.drawable.m29));
        arrayList.add(new FrameItem(R.drawable.p30, R.drawable.f30, R.drawable.m30));
        arrayList.add(new FrameItem(R.drawable.p31, R.drawable.f31, R.drawable.m31));
        arrayList.add(new FrameItem(R.drawable.p32, R.drawable.f32, R.drawable.m32));
        arrayList.add(new FrameItem(R.drawable.p33, R.drawable.f33, R.drawable.m33));
        arrayList.add(new FrameItem(R.drawable.p34, R.drawable.f34, R.drawable.m34));
        arrayList.add(new FrameItem(R.drawable.p35, R.drawable.f35, R.drawable.m35));
        arrayList.add(new FrameItem(R.drawable.p36, R.drawable.f36, R.drawable.m36));
        arrayList.add(new FrameItem(R.drawable.p37, R.drawable.f37, R.drawable.m37));
        arrayList.add(new FrameItem(R.drawable.p38, R.drawable.f38, R.drawable.m38));
        arrayList.add(new FrameItem(R.drawable.p39, R.drawable.f39, R.drawable.m39));
        arrayList.add(new FrameItem(R.drawable.p40, R.drawable.f40, R.drawable.m40));

    }

    /**
     * Each call swaps in two new shape lists and leaves arrayList as it was.
     */
    public void bind() {

        // Created before the loops, so an empty mask or preview array leaves an empty list rather
        // than null.
        shapeArrayList = new ArrayList<ImageItem>();
        shapepreview = new ArrayList<ImageItem>();

        // The for-each loop walks the array in index order, which keeps position k aligned across
        // the two lists.
        for (int shapeId : mask) {
            shapeArrayList.add(new ImageItem(shapeId));
        }
        for (int shapeId : preview) {
            shapepreview.add(new ImageItem(shapeId));
        }

    }
}
