import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;

import org.apache.batik.dom.svg.SVGDocumentFactory;
import org.apache.batik.util.DocumentLoadRunnable;
import org.apache.batik.util.gui.LocationBar;

/**
 * This <tt>{@link javax.swing.AbstractAction}</tt> handles load events
 * from the location bar. It checks the location field and load the
 * specified URI in the location field in case of a change.
 *
 */
public class LocationBarAction extends AbstractAction {

    /**
     * The view frame.
     */
    ViewerFrame vf;

    /**
     * The document uri.
     */
    String uri;

    /**
     * The location bar.
     */
    LocationBar locationBar;

    /**
     * The document factory.
     */
    SVGDocumentFactory df;

    /**
     * Creates a new LocationBarAction.
     */
    public LocationBarAction(){}
  public LocationBarAction(ViewerFrame vf) {
        this.vf = vf;
        this.uri = vf.getUri();
        this.locationBar = vf.getLocationBar();
        this.df = vf.getDocFactory();
    }
    /**
     * Implements {@link ActionListener#actionPerformed(ActionEvent)}.
     */
    public void actionPerformed(ActionEvent e) {
        String str = locationBar.getText().trim();
        // After a local file loads, uri holds the "file:" form, so entering the bare path again
        // does not match and is loaded again.
        if (str.equals("") || str.equals(uri)) {
            // Ignore empty URIs and URIs identical to
            // the current one
            return;
        }
        uri = str;
        // An existing directory loads nothing, an existing file gets a "file:" prefix, e.g.
        // "docs/a.svg" becomes "file:docs/a.svg", and any other text is used as typed.
        File f = new File(uri);
        if (f.exists()) {
            if (f.isDirectory()) {
                // A null uri also makes the next identical entry compare unequal.
                uri = null;
            } else {
                uri = "file:" + uri;
            }
        }
        if (uri != null) {
            locationBar.setText(uri);
            locationBar.addToHistory(uri);
            Thread t = DocumentLoadRunnable.createLoaderThread(uri, vf, df);
            // The loader thread is handed to the frame to run rather than started here.
            vf.runThread(t);
        }
    }
}
