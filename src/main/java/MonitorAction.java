import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import org.apache.batik.util.gui.MemoryMonitor;

/**
 * This class implements an {@link javax.swing.AbstractAction} that will
 * show the memory monitor.
 *
 */
public class MonitorAction extends AbstractAction {

    /**
     * The view frame.
     */
    ViewerFrame vf;

    /**
     * The memory monitor.
     */
    JFrame memoryMonitor;

    /**
     * Creates a new MonitorAction.
     */
    public MonitorAction(){}

    /**
     * Creates a new MonitorAction.
     * @param vf the view frame
     */
    public MonitorAction(ViewerFrame vf) {
        this.vf = vf;
        // The monitor reference is copied from the frame; creating one below does not update the
        // frame.
        this.memoryMonitor = vf.getMemoryMonitor();
    }

    /**
     * Implements {@link ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        // The monitor is created on first use and then reused.
        if (memoryMonitor == null) {
            memoryMonitor = new MemoryMonitor();
        }
        // Every call shows the same window again.
        memoryMonitor.show();
    }
}
