/*
 * Stand-in for the old Batik class org.apache.batik.util.awt.svg.SVGGraphics2D: the drawing is
 * batik-svggen's SVGGraphics2D.
 */
package org.apache.batik.util.awt.svg;

import org.w3c.dom.Document;

/**
 * A Graphics2D that draws into SVG elements made by the given document.
 */
public class SVGGraphics2D extends org.apache.batik.svggen.SVGGraphics2D {

    public SVGGraphics2D(Document domFactory) {
        super(domFactory);
    }
}
