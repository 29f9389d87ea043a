import java.awt.event.ActionEvent;
import java.io.StringWriter;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class implements an {@link javax.swing.AbstractAction} that will show
 * the XML source of the document that is currently shown.
 */
public class SourceAction extends AbstractAction {

    /**
     * The view frame.
     */
    protected ViewerFrame vf;

    /**
     * Creates a new SourceAction.
     */
    public SourceAction(ViewerFrame vf) {
        this.vf = vf;
    }

    /**
     * Implements {@link ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        StringWriter source = new StringWriter();
        try {
            XmlWriter.writeXml(vf.getsvgomdoc(), source);
        } catch (Exception ex) {
            vf.displayError(ex);
            return;
        }
        JFrame frame = new JFrame(vf.getUri());
        frame.setSize(vf.getResources().getInteger("Description.width"),
                      vf.getResources().getInteger("Description.height"));
        JTextArea textArea = new JTextArea(source.toString());
        textArea.setLineWrap(true);
        textArea.setEditable(false);
        frame.getContentPane().add("Center", new JScrollPane(textArea));
        frame.show();
    }
}
