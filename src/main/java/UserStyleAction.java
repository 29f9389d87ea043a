import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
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
        // Half of each size difference is added to the frame's corner, centering the dialog on the
        // frame.
        Rectangle vfr = ((Component)vf).getBounds();
        // The location is computed from the size before pack(), so if packing resizes the dialog
        // it is centered by its old size.
        Dimension udsd = ((Component)userStyleDialog).getSize();
        ((Component)userStyleDialog).setLocation
	    (vfr.x + (vfr.width -  udsd.width)/2, 
	     vfr.y + (vfr.height - udsd.height)/2);
        ((Window)userStyleDialog).pack();
        ((Dialog)userStyleDialog).show();
    }
}
