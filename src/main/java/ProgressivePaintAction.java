import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;

import org.apache.batik.refimpl.util.JSVGCanvas;

/**
 * This class implements the action used to turn on/off the progressive
 * paint.
 *
 */
public class ProgressivePaintAction extends AbstractAction {

    ViewerFrame vf;
    boolean progressivePaintEnabled;
    JSVGCanvas canvas;

    /**
     * Constructs a new action.
     */
    public ProgressivePaintAction()
    {}

    public ProgressivePaintAction(ViewerFrame vf)
    {
        this.vf = vf;
        // Only the starting value; the first action overwrites it with the checkbox state.
        this.progressivePaintEnabled = vf.getProgressivePaintEnabled();
        canvas = vf.getJSVGCanvas();
    }
    /**
     * This method is called when a checkbox state has been changed
     * in the displayed dialog.
     */
    public void actionPerformed(ActionEvent e) {
        // The event source must be a JCheckBoxMenuItem, otherwise this cast throws
        // ClassCastException.
        JCheckBoxMenuItem cb = (JCheckBoxMenuItem)e.getSource();
        progressivePaintEnabled = cb.isSelected();
        canvas.setProgressiveRenderingEnabled(progressivePaintEnabled);
    }
}
