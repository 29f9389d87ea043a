import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

import org.apache.batik.dom.svg.SVGDocumentFactory;
import org.apache.batik.util.DocumentLoadRunnable;
import org.apache.batik.util.gui.resource.JComponentModifier;

/**
 * This class implements the action used to reload the current document.
 *
 */
public class ReloadAction   extends AbstractAction
    implements JComponentModifier  {

    ViewerFrame vf;
    String uri;
    SVGDocumentFactory df;
    List components = new LinkedList();//components enabled or disabled together

    /**
     * Constructs a new action.
     */
    public ReloadAction()
    {}

    public ReloadAction(ViewerFrame vf)
    {
        this.vf = vf;
        this.uri = vf.getUri();
        df = vf.getDocFactory();
    }

    public void actionPerformed(ActionEvent e) {
        // The document now shown, and the factory that init made.
        uri = vf.getUri();
        df = vf.getDocFactory();

        // With no URI a reload does nothing.
        if (uri == null)
        {}
        else
        {
            // The loader thread is handed to vf to run rather than started here.
            Thread t = DocumentLoadRunnable.createLoaderThread(uri, vf, df);
            vf.runThread(t);
        }
    }

     /**
      * Registered components are enabled at once; update later switches all of them together.
      */
     public void addJComponent(JComponent c)
    {
        components.add(c);
        c.setEnabled(true);
    }

     /**
     * Updates all the components at once.
     */
    protected void update(boolean b)
    {
        for(Iterator it = components.iterator();it.hasNext();)
        {
            JComponent c = (JComponent)it.next();
            c.setEnabled(b);
        }
    }
}
