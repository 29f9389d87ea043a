import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

import org.apache.batik.util.gui.resource.JComponentModifier;

/**
 * This class implements an {@link javax.swing.AbstractAction}
 * that will load the document after the current one on the stack of
 * loaded documents.
 *
 */
public class ForwardAction extends AbstractAction
    implements JComponentModifier {

    List components = new LinkedList();
    ViewerFrame vf;

    protected List loadedDocuments;
    protected int loadedDocument;
    protected int loadedDocumentsCount;

    /**
     * Creates a new ForwardAction.
     */
    public ForwardAction() {
    }

     public ForwardAction(ViewerFrame vf) {
        this.vf = vf;
        this.loadedDocument = vf.getLoadedDocument();
        this.loadedDocuments = vf.getLoadedDocumentList();
        this.loadedDocumentsCount = vf.getLoadedDocumentsCount();
    }
    /**
     * Implements {@link
     * ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        // Loads the entry after the frame's index; loadDocument moves the index on to it.
        loadedDocuments = vf.getLoadedDocumentList();
        vf.loadDocument((String)loadedDocuments.get(vf.getLoadedDocument() + 1));
    }

    public void addJComponent(JComponent c) {
        components.add(c);
        // Components start disabled until update runs.
        c.setEnabled(false);
    }

    protected void update() {
        // Enabled while a later entry exists, e.g. with count 3, index 1 enables and index 2
        // disables.
        loadedDocument = vf.getLoadedDocument();
        loadedDocumentsCount = vf.getLoadedDocumentsCount();
        boolean enabled = loadedDocument < loadedDocumentsCount - 1;
        Iterator it = components.iterator();
        while (it.hasNext()) {
            JComponent c = (JComponent)it.next();
            c.setEnabled(enabled);
        }
    }
}
