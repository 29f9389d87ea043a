import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.batik.util.gui.resource.ResourceManager;

/**
 * This class implements an {@link javax.swing.AbstractAction} that will show
 * the description of the document that is currently loaded if there is one.
 *
 */
public class DescriptionAction extends AbstractAction {

    protected String description;
    protected String uri;

    /**
     * The view frame.
     */
    protected ViewerFrame vf;

    /**
     * The resource manager.
     */
    protected ResourceManager resources;

    /**
     * Creates a new DescriptionAction.
     */
    public DescriptionAction(){
    }

    /**
     * Creates a new DescriptionAction.
     */
    public DescriptionAction(ViewerFrame vf) {
        this.vf = vf;
        this.description = vf.getDescription();
        this.uri = vf.getUri();
        this.resources = vf.getResources();
    }

    /**
     * Implements {@link ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        // The description and uri of the document now shown.
        description = vf.getDescription();
        uri = vf.getUri();
        // Without a description no frame is created at all.
        if (description == null)
            return;

        // Each call opens a new frame titled with the uri.
        JFrame frame = new JFrame(uri);
        frame.setSize(resources.getInteger("Description.width"),
                      resources.getInteger("Description.height"));
        JTextArea textArea = new JTextArea();
        textArea.setLineWrap(true);
        textArea.setBackground(Color.lightGray);
        Font font = new Font("monospaced", Font.PLAIN, 10);
        textArea.setFont(font);

        // Wrap the text widget in a scroll-pane.
        JScrollPane scrollpane = new JScrollPane();
        scrollpane.getViewport().add(textArea);
        // Line wrapping leaves only vertical scrolling, and that scrollbar is always shown.
        scrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        frame.getContentPane().add("Center", scrollpane);
        textArea.setText(description);

        // The text is set first, then made read-only.
        textArea.setEditable(false);

        frame.show();
    }
}
