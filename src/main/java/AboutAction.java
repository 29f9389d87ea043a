import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.apache.batik.dom.svg.DefaultSVGContext;
import org.apache.batik.dom.svg.SVGDocumentFactory;
import org.apache.batik.dom.svg.SVGOMDocument;
import org.apache.batik.refimpl.util.JSVGCanvas;
import org.apache.batik.util.DocumentEvent;
import org.apache.batik.util.DocumentListener;
import org.apache.batik.util.DocumentLoadRunnable;
import org.apache.batik.util.gui.resource.ButtonFactory;
import org.apache.batik.util.gui.resource.ResourceManager;

/**
 * This class implements an {@link javax.swing.AbstractAction} that will show
 * the <tt>about</tt> dialog box.
 *
 */
public class AboutAction
    extends AbstractAction
    implements DocumentListener {

    /**
     * The view frame.
     */
    ViewerFrame vf;

    /**
     * The canvas.
     */
    JSVGCanvas canvas;

    /**
     * The about frame.
     */
    protected static JFrame aboutFrame;

    /**
     * The resource manager.
     */
    ResourceManager resources;

    /**
     * The resource bundle.
     */
    ResourceBundle bundle;

    /**
     * The document factory.
     */
    SVGDocumentFactory df;

    /**
     * Creates a new AboutAction.
     */
    public AboutAction(){}

    /**
     * Creates a new AboutAction.
     */
    public AboutAction(ViewerFrame vf) {
        this.vf = vf;
        this.canvas = vf.getJSVGCanvas();
        this.resources = vf.getResources();
        this.bundle = vf.getBundle();
        this.df = vf.getDocFactory();
    }

    /**
     * Implements {@link ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        // The about frame is static, so it is built only on the first call and shared by every
        // AboutAction; later calls just re-center and show it.
        // The factory that init made.
        df = vf.getDocFactory();
        if (aboutFrame == null) {
            aboutFrame = new JFrame(resources.getString("About.title"));
            aboutFrame.setSize(resources.getInteger("About.width"),
                               resources.getInteger("About.height"));
            JPanel main = new JPanel(new BorderLayout());
            aboutFrame.getContentPane().add(main);
            main.setBorder
                (BorderFactory.createCompoundBorder
                 (BorderFactory.createTitledBorder
                  (BorderFactory.createEtchedBorder(),
                   resources.getString("About.border_title"),
                   TitledBorder.CENTER,
                   TitledBorder.DEFAULT_POSITION), BorderFactory.createEmptyBorder(5, 5, 5, 5))
                 );
            // Puts a 'Close' button at the bottom of the window.
            Container buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            ButtonFactory bf = new ButtonFactory(bundle, null);

            AbstractButton b = bf.createJButton("AboutCloseButton");
            buttonPanel.add(b);
            b.addActionListener(new AbstractAction() {
                    public void actionPerformed(ActionEvent evt){
                        // Hiding rather than disposing keeps the shared frame reusable for the
                        // next showing.
                        aboutFrame.setVisible(false);
                    }
                });
            // "South" places the button row below the titled main panel in the content pane's
            // BorderLayout.
            aboutFrame.getContentPane().add("South", buttonPanel);

            // Creates the credits SVG canvas.
            canvas = new JSVGCanvas(vf);

            // From here on canvas refers to the credits canvas, not the viewer frame's, so
            // processDocumentEvent renders into the about window.
            canvas.setBorder(BorderFactory.createLoweredBevelBorder());
            main.add(canvas);

            // Launches the loading of the SVG document.
            Thread t =
                DocumentLoadRunnable.createLoaderThread
                (getClass().getResource
                 ("resources/authors.svg").toString(),
                 this, df);
            // Loading runs on its own thread; the document arrives later through
            // processDocumentEvent on this action.
            t.start();
        }

        Rectangle vfBounds = vf.getBounds();
        Dimension dialogSize = aboutFrame.getSize();
        // Centers over the viewer frame, e.g. frame x=100, width 800 and dialog width 400 give
        // x=300; a dialog larger than the frame gets a smaller coordinate.
        aboutFrame.setLocation(vfBounds.x + (vfBounds.width - dialogSize.width) / 2,
                               vfBounds.y + (vfBounds.height - dialogSize.height) / 2);
        aboutFrame.show();
    }

    /**
     * Implements {@link
     * DocumentListener#processDocumentEvent(DocumentEvent)}.
     */
    public void processDocumentEvent(DocumentEvent ce) {
        // Only LOADING events of type 15 are acted on; their value is cast to SVGOMDocument, and
        // all other events are ignored.
        if (ce.classid == DocumentEvent.LOADING) {

            if (ce.type == 15) {
                DefaultSVGContext ctx = new DefaultSVGContext();
                SVGOMDocument doc = (SVGOMDocument)ce.getValue();
                // The viewer frame acts as user agent for the credits document.
                ctx.setUserAgent(vf);

                doc.setSVGContext(ctx);

                // The context is attached before the document is handed to the canvas.
                canvas.setSVGDocument(doc);
            }
        } else if (ce.classid == DocumentEvent.PROPERTY) {
        }
    }
}
