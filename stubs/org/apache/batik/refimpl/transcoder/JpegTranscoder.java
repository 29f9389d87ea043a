/*
 * Stand-in for the old Batik class org.apache.batik.refimpl.transcoder.JpegTranscoder, written
 * from its callers.
 */
package org.apache.batik.refimpl.transcoder;

import java.awt.image.BufferedImage;

/**
 * Writes JPEG images; JPEG holds no alpha, so the images are RGB.
 */
public class JpegTranscoder extends ImageTranscoder {

    public BufferedImage createImage(int w, int h) {
        return new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    }

    protected String getFormatName() {
        return "jpeg";
    }
}
