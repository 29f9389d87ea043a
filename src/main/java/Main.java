import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;

import org.apache.batik.dom.svg.SVGOMDocument;
import org.apache.batik.util.awt.svg.SVGGraphics2D;
import org.w3c.dom.svg.SVGAElement;

/**
 * The whiteboard program: a window that holds a viewer frame, whose canvas shows the document
 * and whose text area and data files are drawn into it.
 */
public class Main extends JFrame implements Application {

    /**
     * The viewer that fills this window.
     */
    protected ViewerFrame viewerFrame;

    /**
     * The graphics manager that draws the data files.
     */
    protected GraphicsManager graphicsManager;

    /**
     * The text component that draws what is typed.
     */
    protected SVGWBText svgwbText;

    /**
     * Creates a new window with its viewer.
     */
    public Main() {
        super("SVG Whiteboard");
        setSize(800, 800);
        viewerFrame = new ViewerFrame(this);
        setContentPane(viewerFrame);
        graphicsManager = new GraphicsManager(this);
        svgwbText = new SVGWBText(this);
        viewerFrame.init();
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                viewerFrame.close();
            }
        });
    }

    public static void main(String[] args) {
        new Main().setVisible(true);
    }

    /**
     * Returns the width of the window.
     */
    public int getXDim() {
        return getWidth();
    }

    /**
     * Returns the height of the window.
     */
    public int getYDim() {
        return getHeight();
    }

    public ViewerFrame getViewerFrame() {
        return viewerFrame;
    }

    public GraphicsManager getGraphicsManager() {
        return graphicsManager;
    }

    public SVGWBText getSVGWBText() {
        return svgwbText;
    }

    /**
     * Returns a new SVG generator on the shared document, so that each drawing streams only its
     * own shapes.
     */
    public SVGGraphics2D getSVGGenerator() {
        return new SVGGraphics2D(SingleDocument.getdoc());
    }

    // Application ////////////////////////////////////////////////////////////

    public void openLink(ViewerFrame vf, SVGAElement elt) {
        vf.loadDocument(elt.getHref().getBaseVal());
    }

    public boolean closeFrame(ViewerFrame vf) {
        dispose();
        return true;
    }

    public String getXMLParserClassName() {
        return "org.apache.crimson.parser.XMLReaderImpl";
    }

    public Action createExitAction() {
        return new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        };
    }

    public Action createCloseAction(final ViewerFrame vf) {
        return new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                vf.close();
            }
        };
    }

    public void createAndShowViewerFrame() {
        new Main().setVisible(true);
    }

    public SVGOMDocument getSVGOMDocument() {
        return viewerFrame.getsvgomdoc();
    }

    public void setSVGOMDocument(SVGOMDocument doc) {
        viewerFrame.setSVGDocument(doc);
    }
}
