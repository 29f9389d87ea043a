import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.apache.batik.util.gui.URIChooser;

/**
 * Loads the document whose URI was entered in the URI chooser.
 */
public class URIChooserOKAction extends AbstractAction {

    /**
     * The viewer frame that will hold the URIChooserOKAction
     */
    ViewerFrame vf;

    /** 
     * The URI chooser that supplies the URI
     */
    URIChooser uriChooser;

    public URIChooserOKAction() { }

    public URIChooserOKAction(ViewerFrame vf) {
        this.vf = vf;
	// The chooser is fetched once; its text is read again on every press.
	uriChooser = vf.getURIChooser();
    }
    
    public void actionPerformed(ActionEvent e) {
        // The text is passed exactly as entered, with no trimming.
        vf.loadDocument(uriChooser.getText());
    }
}
