import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.apache.batik.util.gui.LanguageDialog;

/**
 * This class implements an {@link javax.swing.AbstractAction} that will show
 * the Language dialog box.
 *
 */
public class LanguageAction   extends AbstractAction {

    /**
     * The view frame.
     */
    ViewerFrame vf;

    /**
     * The language dialog.
     */
    LanguageDialog languageDialog;

    /**
     * The user languages.
     */
    String userLanguages;

    /**
     * Creates a new LanguageAction.
     */
    public LanguageAction(){}

    /**
     * Creates a new LanguageAction.
     */
    public LanguageAction(ViewerFrame vf) {
        this.vf = vf;
        this.languageDialog = vf.getLanguageDialog();
        this.userLanguages = vf.getUserLanguages();
    }
    /**
     * Implements {@link ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        // The dialog that init made, and the languages as they are now.
        languageDialog = vf.getLanguageDialog();
        userLanguages = vf.getUserLanguages();
        // Centers over the viewer frame, e.g. frame x=100, width 800 and dialog width 300 give
        // x=350.
        Rectangle vfBounds = vf.getBounds();
        Dimension dialogSize = languageDialog.getSize();
        languageDialog.setLocation(vfBounds.x + (vfBounds.width - dialogSize.width) / 2,
                                   vfBounds.y + (vfBounds.height - dialogSize.height) / 2);
        // The dialog is reset to the stored languages before each showing.
        languageDialog.setLanguages(userLanguages);
        languageDialog.show();
    }
}
