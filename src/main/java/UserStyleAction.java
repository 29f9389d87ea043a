import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.apache.batik.util.gui.UserStyleDialog;

/**
 * Shows the user style dialog.
 */
public class UserStyleAction extends AbstractAction {

    /**
     * The viewer frame that will hold the UserStyleAction
     */
    ViewerFrame vf;
    /**
     * The UserStyleDialog used to edit the user style
     */
    UserStyleDialog userStyleDialog;

    public UserStyleAction(ViewerFrame vf) {
        this.vf = vf;
	userStyleDialog = vf.getUserStyleDialog();
    }
    
    public void actionPerformed(ActionEvent e) {
        userStyleDialog = vf.getUserStyleDialog();
        // pack() runs first, so the dialog is centred by its laid-out size.
        userStyleDialog.pack();
        // Half of each size difference is added to the frame's corner, centering the dialog on the
        // frame.
        Rectangle vfBounds = vf.getBounds();
        Dimension dialogSize = userStyleDialog.getSize();
        userStyleDialog.setLocation
	    (vfBounds.x + (vfBounds.width -  dialogSize.width)/2, 
	     vfBounds.y + (vfBounds.height - dialogSize.height)/2);
        userStyleDialog.show();
    }
}
