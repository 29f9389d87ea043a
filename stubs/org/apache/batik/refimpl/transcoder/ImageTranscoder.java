/*
 * Stand-in for the old Batik class org.apache.batik.refimpl.transcoder.ImageTranscoder, written
 * from its callers. The encoding is javax.imageio's.
 */
package org.apache.batik.refimpl.transcoder;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Makes images of a kind its format can hold and writes them in that format.
 */
public abstract class ImageTranscoder {

    public abstract BufferedImage createImage(int w, int h);

    /**
     * The javax.imageio name of the format.
     */
    protected abstract String getFormatName();

    public void writeImage(BufferedImage img, OutputStream ostream) throws IOException {
        if (!ImageIO.write(img, getFormatName(), ostream)) {
            throw new IOException("No writer for " + getFormatName());
        }
    }
}
