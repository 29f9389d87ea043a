import javax.swing.Action;

import org.apache.batik.dom.svg.SVGOMDocument;
import org.w3c.dom.svg.SVGAElement;

/**
 * What a viewer frame needs from the program hosting it: opening links, closing and exiting,
 * creating frames and reaching the active viewer's document.
 */
public interface Application {

    /**
     * Handles activation of the given link element shown in the given frame.
     */
    void openLink(ViewerFrame vf,SVGAElement elt);

    /**
     * Closes a Frame.
     * @return whether the Frame has been closed.
     */
    boolean closeFrame(ViewerFrame vf);

    /**
     * Returns the XML Parser class name.
     */
    String getXMLParserClassName();
    /**
     * Returns an Action that will exit from the main program (or close
     * the application if this is an applet for instance).
     */
    Action createExitAction();
    /**
     * Returns an Action that will close the given ViewerFrame.
     */
    Action createCloseAction(ViewerFrame vf);
    /**
     * Creates and shows a new viewer frame.
     */
    void createAndShowViewerFrame();
    /**
     * Gets the document of the active viewer.
     */
    SVGOMDocument getSVGOMDocument();
    /**
     * Sets the given document in the active viewer.
     */
    void setSVGOMDocument(SVGOMDocument doc);
    /**
     * Returns the viewer that is currently active.
     */
    ViewerFrame getViewerFrame();
}
