import java.awt.event.ActionEvent;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.AbstractAction;

import org.apache.batik.util.gui.URIChooser;

/**
 * This class implements the action used to open new pages.
 *
 */
public class OpenPageAction   extends AbstractAction  {

    // ViewerFrame that owns this action
   ViewerFrame vf;

    // The URIChooser dialog used for open
    protected URIChooser uriChooser;
    /**
     * Constructs a new action.
     */
    public OpenPageAction()
    {}

    public OpenPageAction(ViewerFrame vf)
    {
        this.vf = vf;
        uriChooser = vf.getURIChooser();
    }

    /**
     * Shows the URI chooser dialog centered over the frame.
     */
    public void actionPerformed(ActionEvent e)
    {
        // pack must run first so getSize returns the size used for centring.
        uriChooser.pack();
        Rectangle bounds = vf.getBounds();
        Dimension dim = uriChooser.getSize();
        // Centres over the frame, e.g. frame at (100,50) sized 800x600 and dialog 400x200 give
        // (300,250).
        uriChooser.setLocation(bounds.x+(bounds.width -dim.width)/2,
                                bounds.y+(bounds.height-dim.height)/2);
        uriChooser.show();
    }
}
