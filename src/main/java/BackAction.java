import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

import org.apache.batik.util.gui.resource.JComponentModifier;

/**
 * This class implements an {@link javax.swing.AbstractAction} that will load
 * the document before the current one on the stack of loaded documents.
 *
 */
public class BackAction extends AbstractAction
    implements JComponentModifier {

    protected int loadedDocument;
    protected List loadedDocuments;

    ViewerFrame vf;

    List components = new LinkedList();

    /**
     * Creates a new BackAction.
     */
    public BackAction() {
    }
    public BackAction(ViewerFrame vf) {
        this.vf = vf;
        this.loadedDocument = vf.getLoadedDocument();
        this.loadedDocuments = vf.getLoadedDocumentList();
    }

    /**
     * Implements {@link
     * ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        // Steps the frame's index back two, then loads the entry one above, e.g. index 3 becomes 1
        // and entry 2 is loaded; loadDocument moves the index one on, to the loaded entry.
        loadedDocuments = vf.getLoadedDocumentList();
        vf.loadedDocument -= 2;
        vf.loadDocument((String)loadedDocuments.get(vf.loadedDocument+1));
    }

    public void addJComponent(JComponent c) {
        components.add(c);
        // Components start disabled until update runs.
        c.setEnabled(false);
    }

    protected void update() {
        // Enabled only while the index is above 0.
        loadedDocument = vf.getLoadedDocument();
        boolean enabled = loadedDocument > 0;
        Iterator it = components.iterator();
        while (it.hasNext()) {
            JComponent c = (JComponent)it.next();
            c.setEnabled(enabled);
        }
    }
}
