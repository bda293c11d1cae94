/*
 * Immutable holder for one int, built by BlendAdapter and BlendFragment.
 */
package com.selsara.original.ChudirPola;

/**
 * A drawable resource id: a blend image, a shape mask or a shape preview.
 */
public class ImageItem {
    private int image;

    public ImageItem(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
