import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;

/**
 * This class implements an {@link javax.swing.AbstractAction} that will
 * toggle the fixed size policy of the application.
 *
 */
public class FixedSizeAction extends AbstractAction {

    /**
     * The view frame.
     */
    ViewerFrame vf;

    /**
     * Whether the application is behaving in "Fixed size" mode.
     */
    boolean fixedSize;

    /**
     * Creates a new FixedSizeAction.
     */
    public FixedSizeAction(){}

    /**
     * Creates a new FixedSizeAction.
     * @param vf the view frame
     */
    public FixedSizeAction(ViewerFrame vf) {
        this.vf = vf;
        // The initial state is copied from the frame.
        this.fixedSize = vf.getFixedSize();
    }
    /**
     * Implements {@link ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        // The event source must be a JCheckBoxMenuItem, or the cast throws.
        fixedSize = ((JCheckBoxMenuItem)e.getSource()).isSelected();
        vf.setFixedSize(fixedSize);
    }
}
