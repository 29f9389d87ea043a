/*
 * Stand-in for houseblend.HersheyFont, which no registry serves, written from its callers.
 */
package houseblend;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

/**
 * A Hershey font read from a .jhf file, drawn as strokes. In that format glyph i of the file is
 * character 32 + i; after the glyph number (5 columns) and the number of pairs (3 columns) come
 * pairs of letters, each letter a coordinate offset from 'R': first the left and right edges,
 * then the pen's points, with " R" lifting the pen.
 */
public class HersheyFont {

    /**
     * Height of the font's cell in its own units.
     */
    protected static final int CELL = 32;

    protected List<String> glyphs = new ArrayList<>();

    protected float height = 1;

    protected float width = 1;

    protected int verticalAlignment = SwingConstants.CENTER;

    protected int horizontalAlignment = SwingConstants.CENTER;

    public HersheyFont(String jhfFile) {
        try (BufferedReader r = new BufferedReader(new FileReader(jhfFile))) {
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                if (line.length() >= 10) {
                    int pairs = Integer.parseInt(line.substring(5, 8).trim());
                    glyphs.add(line.substring(8, Math.min(line.length(), 8 + 2 * pairs)));
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read the font " + jhfFile, e);
        }
    }

    public void setHeight(float h) {
        height = h;
    }

    public void setWidth(float w) {
        width = w;
    }

    public void setVerticalAlignment(int a) {
        verticalAlignment = a;
    }

    public void setHorizontalAlignment(int a) {
        horizontalAlignment = a;
    }

    /**
     * Draws the string in a cell whose top is at y; x is the left, centre or right of the string
     * as the horizontal alignment says, and the glyphs sit at the top, middle or bottom of the
     * cell as the vertical alignment says.
     */
    public void drawString(String s, int x, int y, Graphics g) {
        float advance = 0;
        float top = Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i < s.length(); i++) {
            String glyph = glyph(s.charAt(i));
            if (glyph != null) {
                advance += glyph.charAt(1) - glyph.charAt(0);
                for (int p = 2; p + 1 < glyph.length(); p += 2) {
                    if (glyph.charAt(p) != ' ') {
                        top = Math.min(top, glyph.charAt(p + 1) - 'R');
                        bottom = Math.max(bottom, glyph.charAt(p + 1) - 'R');
                    }
                }
            }
        }
        float pen = x;
        if (horizontalAlignment == SwingConstants.CENTER) {
            pen -= advance * width / 2;
        } else if (horizontalAlignment == SwingConstants.RIGHT) {
            pen -= advance * width;
        }
        float base = y + CELL / 2f * height;
        if (verticalAlignment == SwingConstants.TOP) {
            base = y - top * height;
        } else if (verticalAlignment == SwingConstants.BOTTOM) {
            base = y + (CELL - bottom) * height;
        }
        Graphics2D g2d = (Graphics2D) g;
        for (int i = 0; i < s.length(); i++) {
            String glyph = glyph(s.charAt(i));
            if (glyph == null) {
                continue;
            }
            int left = glyph.charAt(0) - 'R';
            GeneralPath path = new GeneralPath();
            boolean penUp = true;
            for (int p = 2; p + 1 < glyph.length(); p += 2) {
                if (glyph.charAt(p) == ' ') {
                    penUp = true;
                    continue;
                }
                float px = pen + (glyph.charAt(p) - 'R' - left) * width;
                float py = base + (glyph.charAt(p + 1) - 'R') * height;
                if (penUp) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                penUp = false;
            }
            g2d.draw(path);
            pen += (glyph.charAt(1) - glyph.charAt(0)) * width;
        }
    }

    /**
     * The edges and points of the character's glyph, or null where the font has none.
     */
    protected String glyph(char c) {
        int i = c - 32;
        return i >= 0 && i < glyphs.size() ? glyphs.get(i) : null;
    }
}
