import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

import org.apache.batik.util.gui.resource.JComponentModifier;

/**
 * Holds components whose enabled state follows this action; they are disabled when added and again
 * when the thread is stopped.
 */
public class StopAction extends AbstractAction
    implements JComponentModifier {

    /**
     * The components that will have action-dependent state.
     */
    List components = new LinkedList();

    /**
     * The viewer frame that will hold the StopAction
     */
    ViewerFrame vf;
    /**
     * The thread for which this StopAction will stop 
     */
    Thread thread;
    public StopAction() { }

    public StopAction(ViewerFrame vf) {
	this.vf = vf;
	thread = vf.getThread();
    }

    /**
     * Interrupts the thread if it is still running and disables the
     * managed components.
     */
    public void actionPerformed(ActionEvent ae) {
	// Only a live thread is interrupted; the components are disabled either way.
	thread = vf.getThread();
	if (thread.isAlive()){
	    thread.interrupt();
	}
	update(false);
    }

    /**
     * Adds a component to the managed components and disables it.
     */
    public void addJComponent(JComponent c){
	components.add(c);
	c.setEnabled(false);
    }
    /**
     * Enables or disables all managed components.
     */
    protected void update(boolean enable) {
        Iterator it = components.iterator();
        while (it.hasNext()) {
            ((JComponent)it.next()).setEnabled(enable);
        }
    }
}
