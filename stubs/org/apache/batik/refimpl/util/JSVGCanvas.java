/*
 * Stand-in for the old Batik class org.apache.batik.refimpl.util.JSVGCanvas, written from its
 * callers. The drawing is jsvg's.
 */
package org.apache.batik.refimpl.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.Scrollable;
import javax.swing.SwingUtilities;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import com.github.weisj.jsvg.SVGDocument;
import com.github.weisj.jsvg.attributes.ViewBox;
import com.github.weisj.jsvg.parser.SVGLoader;

import org.apache.batik.bridge.UserAgent;
import org.apache.batik.dom.svg.SVGOMDocument;
import org.apache.batik.util.gui.resource.MissingListenerException;

/**
 * A component that shows an SVG document, with the user's style sheet applied, at a zoom that
 * its actions "ZoomInAction" and "ZoomOutAction" change.
 */
public class JSVGCanvas extends JComponent implements Scrollable {

    /**
     * Told of each change of the zoom.
     */
    public interface ZoomHandler {
        void zoomChanged(float newZoomFactor);
    }

    protected UserAgent userAgent;

    protected ZoomHandler zoomHandler;

    protected volatile SVGDocument document;

    /**
     * Whether the document gives its own width or height; one that gives neither is drawn at its
     * own scale across the whole canvas.
     */
    protected boolean sized;

    protected float zoom = 1;

    protected boolean progressive;

    protected Action zoomIn = new ZoomAction(2);

    protected Action zoomOut = new ZoomAction(0.5f);

    public JSVGCanvas() {
        setBackground(Color.white);
        setOpaque(true);
    }

    public JSVGCanvas(UserAgent ua) {
        this();
        userAgent = ua;
    }

    public void setZoomHandler(ZoomHandler h) {
        zoomHandler = h;
    }

    public void setProgressiveRenderingEnabled(boolean b) {
        progressive = b;
    }

    public AffineTransform getTransform() {
        return AffineTransform.getScaleInstance(zoom, zoom);
    }

    public Action getAction(String name) throws MissingListenerException {
        if (name.equals("ZoomInAction")) {
            return zoomIn;
        }
        if (name.equals("ZoomOutAction")) {
            return zoomOut;
        }
        throw new MissingListenerException(name);
    }

    /**
     * Shows the given document; null clears the canvas.
     */
    public void setSVGDocument(SVGOMDocument doc) {
        // Batik's canvas builds its own graphics tree from the DOM, but this stub writes the
        // document out as XML text and has jsvg parse and draw that text.
        SVGDocument shown = null;
        if (doc != null) {
            try {
                StringWriter w = new StringWriter();
                TransformerFactory.newInstance().newTransformer()
                        .transform(new DOMSource(doc), new StreamResult(w));
                String text = addStyleSheet(w.toString(), doc.getSVGContext() == null
                        ? null : doc.getSVGContext().getUserStyleSheetURI());
                InputStream in = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
                shown = new SVGLoader().load(in);
                if (shown == null) {
                    throw new IllegalArgumentException("The document cannot be drawn");
                }
            } catch (Exception e) {
                if (userAgent != null) {
                    userAgent.displayError(e);
                }
            }
        }
        sized = doc != null && !(doc.getDocumentElement().getAttribute("width")
                + doc.getDocumentElement().getAttribute("height")).equals("");
        document = shown;
        SwingUtilities.invokeLater(() -> {
            revalidate();
            repaint();
        });
    }

    /**
     * Puts the style sheet that the URI names (a URL, or a path) into the SVG text.
     */
    protected String addStyleSheet(String svg, String uri) throws Exception {
        if (uri == null || uri.trim().equals("")) {
            return svg;
        }
        URL url = new URL(new File(".").toURI().toURL(), uri.trim());
        String css;
        try (InputStream in = url.openStream()) {
            css = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int root = svg.indexOf('>', svg.indexOf("<svg")) + 1;
        if (svg.charAt(root - 2) == '/') {
            return svg;
        }
        return svg.substring(0, root) + "<style type=\"text/css\"><![CDATA[" + css
                + "]]></style>" + svg.substring(root);
    }

    /**
     * Returns an image of what the canvas shows now.
     */
    public BufferedImage getBuffer() {
        BufferedImage img = new BufferedImage(Math.max(1, getWidth()), Math.max(1, getHeight()),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        render(g);
        g.dispose();
        return img;
    }

    protected void paintComponent(Graphics g) {
        if (progressive) {
            render((Graphics2D) g);
        } else {
            g.drawImage(getBuffer(), 0, 0, null);
        }
    }

    protected void render(Graphics2D g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        SVGDocument doc = document;
        if (doc != null) {
            g.scale(zoom, zoom);
            doc.render(this, g, sized ? new ViewBox(doc.size())
                    : new ViewBox(0, 0, getWidth() / zoom, getHeight() / zoom));
        }
    }

    public Dimension getPreferredSize() {
        SVGDocument doc = document;
        if (doc == null || !sized) {
            return new Dimension(0, 0);
        }
        return new Dimension((int) (doc.size().width * zoom), (int) (doc.size().height * zoom));
    }

    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction) {
        return 10;
    }

    public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction) {
        return 100;
    }

    public boolean getScrollableTracksViewportWidth() {
        return getParent().getWidth() > getPreferredSize().width;
    }

    public boolean getScrollableTracksViewportHeight() {
        return getParent().getHeight() > getPreferredSize().height;
    }

    /**
     * Multiplies the zoom by its factor.
     */
    protected class ZoomAction extends AbstractAction {

        protected float factor;

        protected ZoomAction(float factor) {
            this.factor = factor;
        }

        public void actionPerformed(ActionEvent e) {
            zoom *= factor;
            if (zoomHandler != null) {
                zoomHandler.zoomChanged(zoom);
            }
            revalidate();
            repaint();
        }
    }
}
