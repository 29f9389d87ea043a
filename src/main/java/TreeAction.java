import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.apache.batik.util.gui.DOMViewer;

public class TreeAction extends AbstractAction{

    /**
     * The viewer frame that will hold the TreeAction
     */
    ViewerFrame vf;
    /**
     * The DOMViewer used to display the base svg document in a tree
     */
    DOMViewer domViewer;

    public TreeAction(){}
    
    public TreeAction(ViewerFrame vf){
	this.vf = vf;
	domViewer = vf.getDOMViewer();
    }

    public void actionPerformed(ActionEvent e){
	// Centers the viewer on the frame: a frame at x 100, width 800, and a viewer 400 wide give x =
	// 100 + 200 = 300.
	Rectangle vfBounds = vf.getBounds();
        Dimension viewerSize = domViewer.getSize();
        domViewer.setLocation
	    (vfBounds.x + (vfBounds.width -  viewerSize.width)/2, 
	     vfBounds.y + (vfBounds.height - viewerSize.height)/2);
        domViewer.show();
    }

    
    
}
