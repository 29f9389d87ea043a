/*
 * Stand-in for the old Batik class org.apache.batik.refimpl.transcoder.PngTranscoder, written
 * from its callers.
 */
package org.apache.batik.refimpl.transcoder;

import java.awt.image.BufferedImage;

/**
 * Writes PNG images.
 */
public class PngTranscoder extends ImageTranscoder {

    public BufferedImage createImage(int w, int h) {
        return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    }

    protected String getFormatName() {
        return "png";
    }
}
