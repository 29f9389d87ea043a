import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class implements the actions used to create new windows.
 *
 */
public class NewWindowAction extends AbstractAction {

    // ViewerFrame that owns the menu
    ViewerFrame vf;

    // Application used to create the new window
    protected Application application;

    /**
     * Constructs a new action.
     */
    public NewWindowAction(ViewerFrame vf) {
        this.vf = vf;
        // The Application is looked up once here; each action creates one more viewer window
        // through it.
        application = vf.getApplication();
    }

    /**
     * Opens a new viewer window.
     */
    public void actionPerformed(ActionEvent e) {
        application.createAndShowViewerFrame();
    }
}
