/*
 * Immutable triple of drawable resource ids. FrameAdapter shows it through getPreview and keeps it
 * in FrameAdapter.selected after a tap.
 */
package com.selsara.original.ChudirPola;

/**
 * A frame or shape: the preview shown in the grid, the frame drawn over the photo (0 for none) and
 * the mask that cuts the photo.
 */
public class FrameItem {
    private int preview, frame, mask;

    public FrameItem(int preview, int frame, int mask) {
        this.preview = preview;
        this.frame = frame;
        this.mask = mask;
    }

    public int getPreview() {
        return preview;
    }

    public int getFrame() {
        return frame;
    }

    public int getMask() {
        return mask;
    }
}
